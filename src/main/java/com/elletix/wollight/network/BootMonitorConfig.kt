package com.elletix.wollight.network

/** ブートモニタリングの待ち時間と打ち切り、画面の桁数。 */
object BootMonitorConfig {
    /** Wake-on-LAN 送信後、反応待ちを続ける最大時間(ミリ秒)。これを過ぎたら監視を打ち切る。 */
    const val DEADLINE_MS = 60_000L

    /** ping を送る周期(ミリ秒)。 */
    const val PERIOD_MS = 2_000L

    /** 1 回の ping で応答を待つ最大時間(ミリ秒)。 */
    const val TIMEOUT_MS = 1_000L

    /** 画面に並べる結果の桁数。2 秒周期を 60 秒窓で持つので 1 マスが 1 周期になる。 */
    const val DISPLAY_CELLS = 30
}
