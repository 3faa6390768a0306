package com.elletix.wollight.network

import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PingSender @Inject constructor() {
    /**
     * Emits one [PingResult] per attempt, pausing briefly between attempts. An exception in an
     * attempt (e.g. an unknown host) ends the flow with that exception.
     */
    fun sendPing(ipAddress: String, count: Int = 4, timeoutMs: Long = 1_000L): Flow<PingResult> = flow {
        for (attempt in 1..count) {
            val start = System.nanoTime()
            val reachable = InetAddress.getByName(ipAddress).isReachable(timeoutMs.toInt())
            emit(PingResult(reachable, attempt, (System.nanoTime() - start) / 1_000_000))
            if (attempt < count) delay(PAUSE_MS)
        }
    }.flowOn(Dispatchers.IO)

    private companion object {
        const val PAUSE_MS = 200L
    }
}
