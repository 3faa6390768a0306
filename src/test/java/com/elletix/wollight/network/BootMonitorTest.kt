/*
 * Runs runBootMonitor with a fake clock and fake ping and wait functions. These record each ping
 * timeout, each wait, each reported attempt and each elapsed time. The clock moves only when a
 * ping or a wait adds to it, so the schedule can be read straight from the lists. The cancellation
 * test uses runTest's virtual time instead.
 */
package com.elletix.wollight.network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BootMonitorTest {
    private var clock = 0L
    private val timeouts = mutableListOf<Long>()
    private val waits = mutableListOf<Long>()
    private val attempts = mutableListOf<Int>()
    private val elapsed = mutableListOf<Long>()

    /** Each ping takes [pingMs] of the fake clock; the target first answers on attempt [answerOn]. */
    private fun run(deadline: Long, period: Long, timeout: Long, pingMs: Long, answerOn: Int = 0) = runBlocking {
        // The arguments go in order: start 0, the clock, the ping given a timeout and attempt
        // number, the report callback, then deadline, period and timeout. The trailing lambda is
        // the wait.
        runBootMonitor(
            0, { clock },
            { t, n -> timeouts += t; clock += pingMs; PingResult(n == answerOn, n, pingMs) },
            { r, e -> attempts += r.attemptNumber; elapsed += e },
            deadline, period, timeout,
        ) { waits += it; clock += it }
    }

    @Test
    fun respondsOnThirdAttempt() {
        assertEquals(BootMonitorOutcome.Responded, run(60_000, 2_000, 1_000, 100, answerOn = 3))
        assertEquals(listOf(1, 2, 3), attempts)
        // Attempts start at 0, 2,000 and 4,000. Each ping adds 100 ms, so reports come at 100,
        // 2,100 and 4,100.
        assertEquals(listOf(100L, 2_100L, 4_100L), elapsed)
    }

    @Test
    fun silentTargetTimesOutAtDeadline() {
        assertEquals(BootMonitorOutcome.TimedOut, run(9_000, 2_000, 1_500, 700))
        assertEquals(listOf(1, 2, 3, 4, 5), attempts)
        // Pings start every 2,000 ms. At 8,000 only 1,000 ms remain, so the last timeout is cut to
        // 1,000. Waits are 2,000 − 700 = 1,300, and the last is 9,000 − 8,700 = 300.
        assertEquals(listOf(1_500L, 1_500L, 1_500L, 1_500L, 1_000L), timeouts)
        assertEquals(listOf(1_300L, 1_300L, 1_300L, 1_300L, 300L), waits)
        assertEquals(9_000L, clock)

        // Pings longer than the period: no wait, and the last ping ends past the window.
        clock = 0; timeouts.clear(); waits.clear(); attempts.clear()
        assertEquals(BootMonitorOutcome.TimedOut, run(2_000, 500, 1_500, 700))
        // Timeouts shrink to the time left: 2,000 − 700 = 1,300, then 2,000 − 1,400 = 600. The
        // clock ends at 2,100.
        assertEquals(listOf(1_500L, 1_300L, 600L), timeouts)
        assertEquals(emptyList<Long>(), waits)
    }

    @Test
    fun cancellationEndsWithoutAnotherAttempt() = runTest {
        val seen = mutableListOf<Int>()
        fun CoroutineScope.start(ping: suspend (Int) -> PingResult) = async {
            // Only the default deadline, period and timeout are used here, and time is the
            // scheduler's virtual clock.
            runBootMonitor(0, { testScheduler.currentTime }, { _, n -> ping(n) }, { r, _ -> seen += r.attemptNumber })
        }
        suspend fun endsCancelled(d: Deferred<*>) =
            assertTrue(runCatching { d.await() }.exceptionOrNull() is CancellationException)

        val waiting = start { n -> delay(700); PingResult(false, n, 700) }
        // The 700 ms first ping has finished by 1,000 ms, so the job is waiting when it is
        // cancelled.
        advanceTimeBy(1_000) // first ping done, now waiting for the second
        waiting.cancel()
        advanceUntilIdle()
        endsCancelled(waiting)
        assertEquals(listOf(1), seen)

        // A ping that returns although cancelled meanwhile is not reported.
        seen.clear()
        lateinit var pinging: Deferred<BootMonitorOutcome>
        // lateinit lets the ping lambda cancel its own job. Attempt 2 answers, yet it is neither
        // reported nor returned as Responded.
        pinging = start { n -> if (n == 2) pinging.cancel(); PingResult(n == 2, n, 0) }
        advanceUntilIdle()
        endsCancelled(pinging)
        assertEquals(listOf(1), seen)
    }
}
