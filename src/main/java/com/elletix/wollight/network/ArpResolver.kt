package com.elletix.wollight.network

import com.elletix.wollight.util.MacAddressNormalizer
import java.io.File
import java.io.IOException
import javax.inject.Inject

class ArpResolver @Inject constructor() {
    internal var arpTable = File("/proc/net/arp")

    /** The MAC of [ipAddress]'s complete ARP entry, normalized; null when absent or unreadable. */
    fun resolve(ipAddress: String): String? = try {
        arpTable.readLines().drop(1)
            .map { it.trim().split(Regex("\\s+")) }
            .firstOrNull { it.size >= 4 && it[0] == ipAddress && it[2] != "0x0" && it[3] != "00:00:00:00:00:00" }
            ?.let { MacAddressNormalizer.normalize(it[3]) }
    } catch (e: IOException) {
        null
    }
}
