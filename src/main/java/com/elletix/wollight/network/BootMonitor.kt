package com.elletix.wollight.network

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * ブートモニタリングの本体。対象機に ping が初めて応答するまで [deadlineMs] を上限に
 * [periodMs] 周期で繰り返す。応答が返ったら [BootMonitorOutcome.Responded]、
 * [deadlineMs] の窓を使い切っても無ければ [BootMonitorOutcome.TimedOut] を返す。
 *
 * 引数の [now] と [wait] は差し替え可能。
 *
 * @param startedAt 監視の基準時刻。経過時間の 0 になる瞬間。
 * @param now 現在時刻を返す(startedAt と同じ単位)。[startedAt] との差が経過時間になる。
 * @param pingOnce 1 回の ping。引数は(タイムアウト ms, 試行番号 1 始まり)で、戻り値は結果の詳細 [PingResult]。
 *   試行番号は周ごとに 1 ずつ増える。
 * @param onAttempt 毎周、その周の結果の詳細 [PingResult] と [startedAt] からの経過ミリ秒を受け取る。
 *   ping が返った周はすべて呼ばれ、途中打ち切り(CancellationException)された周だけが呼ばれない。
 * @param deadlineMs 反応を待ち続ける上限([startedAt] からの経過ミリ秒)。これを使い切ったら
 *   次の一打は打たずに [BootMonitorOutcome.TimedOut] を返す。
 * @param periodMs 1 回打ち出してから、次の一打を打ち出すまでの間隔。
 * @param timeoutMs 個々の反応待ち。窓の残り時間で切り詰められる。
 * @param wait 次の一打までの待ち合わせ。キャンセルを受け付ける必要がある(デフォルトの delay はこれを満たす)。
 */
suspend fun runBootMonitor(
    startedAt: Long,
    now: () -> Long,
    pingOnce: suspend (remainingTimeoutMs: Long, attempt: Int) -> PingResult,
    onAttempt: (result: PingResult, elapsedMs: Long) -> Unit,
    deadlineMs: Long = BootMonitorConfig.DEADLINE_MS,
    periodMs: Long = BootMonitorConfig.PERIOD_MS,
    timeoutMs: Long = BootMonitorConfig.TIMEOUT_MS,
    wait: suspend (remainingMs: Long) -> Unit = { delay(it) },
): BootMonitorOutcome {
    var attempt = 1
    while (true) {
        // キャンセル済みならここで CancellationException として抜ける。
        currentCoroutineContext().ensureActive()

        // 残り時間が 0 以下なら ping せずに TimedOut を返す。
        // ping の待ち時間は残り時間で切り詰める。
        val remaining = deadlineMs - (now() - startedAt)
        if (remaining <= 0) return BootMonitorOutcome.TimedOut

        // Taken before the ping, so the period runs from one ping start to the next.
        val attemptStart = now()
        // With 400 ms left in the window, the ping waits 400 ms instead of the 1000 ms default
        // timeout.
        val result = pingOnce(minOf(timeoutMs, remaining), attempt)
        // ping 中にキャンセルされていたら結果を通知せずに抜ける。
        currentCoroutineContext().ensureActive()
        // Taken after the ping, so it includes the ping's own duration.
        val elapsed = now() - startedAt
        onAttempt(result, elapsed)

        if (result.reachable) return BootMonitorOutcome.Responded

        // 窓を使い切っていれば次の周期を待たずに TimedOut を返す。
        val left = deadlineMs - elapsed
        if (left <= 0) return BootMonitorOutcome.TimedOut

        // ping にかかった時間を差し引いた残りだけ待ち、窓の終わりを超えては待たない。
        val gap = minOf(periodMs - (now() - attemptStart), left)
        // If the ping took longer than the period, gap is zero or negative and the next ping
        // starts at once. Example: period 2000, ping took 700, left 500 gives gap 500.
        if (gap > 0) wait(gap)
        attempt++
    }
}
