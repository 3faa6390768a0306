package com.elletix.wollight.network

/** ブートモニタリングの終了理由。 */
enum class BootMonitorOutcome {
    /** 対象機が ping に応答し、起動を確認した。 */
    Responded,

    /** 窓内に応答が無く、monitor が打ち切った。 */
    TimedOut,
}
