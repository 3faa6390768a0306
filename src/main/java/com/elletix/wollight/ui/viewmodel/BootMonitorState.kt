package com.elletix.wollight.ui.viewmodel

import com.elletix.wollight.network.PingResult

/**
 * ブートモニタリングの画面状態。
 */
sealed class BootMonitorState {
    /** 監視なし。 */
    data object Idle : BootMonitorState()

    /** 監視を始めてから最初の 1 周が返るまで。 */
    data object Starting : BootMonitorState()

    /** 1 周目以降の監視中。 */
    data class Running(
        /** 監視の基準時刻(ミリ秒)。 */
        val startedAt: Long,
        /** 各試行の結果。 */
        val attempts: List<PingResult>,
        /** 基準時刻からの経過ミリ秒。 */
        val elapsedMs: Long,
    ) : BootMonitorState()

    /** 応答を捉えた。 */
    data class Responded(
        val startedAt: Long,
        val attempts: List<PingResult>,
        val elapsedMs: Long,
    ) : BootMonitorState()

    /** 窓を使い切り応答なし。 */
    data class TimedOut(
        val startedAt: Long,
        val attempts: List<PingResult>,
        val elapsedMs: Long,
    ) : BootMonitorState()

    /** 監視が進行中([Starting] か [Running])か。 */
    val isActive: Boolean get() = this is Starting || this is Running
}
