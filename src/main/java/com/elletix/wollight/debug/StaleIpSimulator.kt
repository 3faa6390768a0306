package com.elletix.wollight.debug

import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds an unreachable IP near the device's real IP, for the "stale IP" failure
 * simulation. Probes candidate addresses in the same /24 as the real IP and
 * returns the first one that does NOT respond to a reachability check, so that
 * pinging it fails regardless of whether the real IP is currently alive.
 */
object StaleIpSimulator {

    /**
     * Ten candidates at this timeout keep a full search to roughly 3 s when every probe times out.
     */
    private const val PROBE_TIMEOUT_MS = 300

    // High last-octet addresses in the same /24, probed in this order.
    private val CANDIDATE_LAST_OCTETS = listOf(253, 252, 251, 250, 249, 248, 247, 246, 245, 244)

    /**
     * Returns the first candidate IP in the same /24 as [realIpAddress] that does
     * not respond to a reachability check, or null if the input IP is malformed or
     * every candidate responded. A probe that throws counts as "possibly alive".
     */
    suspend fun findStaleIp(realIpAddress: String): String? = withContext(Dispatchers.IO) {
        val octets = parseIpv4(realIpAddress) ?: return@withContext null
        val prefix = "${octets[0]}.${octets[1]}.${octets[2]}"
        for (candidate in candidateOctets(octets[3])) {
            val candidateIp = "$prefix.$candidate"
            val reachable = runCatching {
                InetAddress.getByName(candidateIp).isReachable(PROBE_TIMEOUT_MS)
            }.getOrDefault(true) // treat unreachable-check failure as "possibly alive" — try the next candidate
            if (!reachable) return@withContext candidateIp
        }
        null
    }

    internal fun candidateOctets(currentLastOctet: Int): List<Int> {
        // Example: a real IP ending in .250 leaves nine candidates, 253 down to 244 without 250.
        val excluded = setOf(0, 1, 255, currentLastOctet)
        return CANDIDATE_LAST_OCTETS.filter { it !in excluded }
    }

    /** Returns the four octets of [ip], or null if it is not a dotted IPv4 address. */
    internal fun parseIpv4(ip: String): IntArray? {
        val parts = ip.trim().split(".")
        if (parts.size != 4) return null
        return IntArray(4) { i -> parts[i].toIntOrNull()?.takeIf { it in 0..255 } ?: return null }
    }
}
