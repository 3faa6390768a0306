package com.elletix.wollight.network

/** One ping attempt: [attemptNumber] starts at 1, [elapsedMs] is that attempt's wait time. */
data class PingResult(val reachable: Boolean, val attemptNumber: Int, val elapsedMs: Long)
