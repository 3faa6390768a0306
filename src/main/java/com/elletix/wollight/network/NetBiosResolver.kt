package com.elletix.wollight.network

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetBiosResolver @Inject constructor() {
    internal var port = 137
    internal var timeoutMs = 500

    /** The host's NetBIOS computer name from a node status request, or null. */
    suspend fun resolve(ipAddress: String): String? = withContext(Dispatchers.IO) {
        try {
            udpExchange(ipAddress, port, timeoutMs, REQUEST).let { parseNodeStatus(it.data, it.length) }
        } catch (e: IOException) {
            null
        }
    }

    /** The first unique name of suffix 0x00 in a node status response, trimmed; null if none. */
    internal fun parseNodeStatus(bytes: ByteArray, length: Int): String? {
        if (length < 12 || bytes[2] >= 0) return null // not a response
        val pos = (readDnsName(bytes, 12, length) ?: return null).second + 10
        if (pos >= length || bytes.u16(pos - 10) != NBSTAT) return null
        for (i in 0 until (bytes[pos].toInt() and 0xFF)) {
            val entry = pos + 1 + i * 18
            if (entry + 18 > length) return null
            val group = bytes[entry + 16] < 0
            if (bytes[entry + 15].toInt() == 0 && !group) {
                return String(bytes, entry, 15, Charsets.US_ASCII).trim().ifEmpty { null }
            }
        }
        return null
    }

    private companion object {
        const val NBSTAT = 0x21

        /** RFC 1002 §4.2.17: one NBSTAT question for the name "*" (first-level encoded). */
        val REQUEST = ByteArray(50).also { b ->
            b[1] = 1 // transaction id
            b[5] = 1 // one question
            b[12] = 32
            for (i in 13..44) b[i] = 'A'.code.toByte()
            b[13] = 'C'.code.toByte() // '*' = 0x2A
            b[14] = 'K'.code.toByte()
            b[47] = NBSTAT.toByte()
            b[49] = 1 // class IN
        }
    }
}
