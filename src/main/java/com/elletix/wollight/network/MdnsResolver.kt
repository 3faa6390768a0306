package com.elletix.wollight.network

import android.content.Context
import android.net.wifi.WifiManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MdnsResolver @Inject constructor(@param:ApplicationContext private val context: Context) {
    internal var port = 5353
    internal var timeoutMs = 500

    /**
     * Asks the host itself, by unicast, for the PTR record of its reverse name; returns the
     * name without ".local", or null when none arrives in time.
     */
    suspend fun resolve(ipAddress: String): String? = withContext(Dispatchers.IO) {
        val lock = context.getSystemService(WifiManager::class.java)?.createMulticastLock("mdns")
        lock?.acquire()
        try {
            udpExchange(ipAddress, port, timeoutMs, ptrQuery(ipAddress)).let { parsePtrAnswer(it.data, it.length) }
        } catch (e: IOException) {
            null
        } finally {
            lock?.release()
        }
    }

    /** A DNS query (id 0, one question) for the PTR record of d.c.b.a.in-addr.arpa. */
    internal fun ptrQuery(ipAddress: String): ByteArray {
        val labels = ipAddress.split('.').reversed() + listOf("in-addr", "arpa")
        val name = labels.flatMap { listOf(it.length.toByte()) + it.toByteArray().toList() }
        return ByteArray(12).also { it[5] = 1 } + name + listOf<Byte>(0, 0, TYPE_PTR.toByte(), 0, 1)
    }

    /** The first PTR answer's name in a DNS reply, without a trailing ".local"; null if none. */
    internal fun parsePtrAnswer(bytes: ByteArray, length: Int): String? {
        if (length < 12) return null
        var pos = 12
        repeat(bytes.u16(4)) { pos = (readDnsName(bytes, pos, length) ?: return null).second + 4 }
        repeat(bytes.u16(6)) {
            pos = (readDnsName(bytes, pos, length) ?: return null).second
            if (pos + 10 > length) return null
            if (bytes.u16(pos) == TYPE_PTR) {
                val name = readDnsName(bytes, pos + 10, length)?.first ?: return null
                return name.removeSuffix(".").removeSuffix(".local").ifEmpty { null }
            }
            pos += 10 + bytes.u16(pos + 8)
        }
        return null
    }

    private companion object {
        const val TYPE_PTR = 12
    }
}

/** Sends [request] by UDP to [ipAddress]:[port] and returns the first reply; throws IOException, also on timeout. */
internal fun udpExchange(ipAddress: String, port: Int, timeoutMs: Int, request: ByteArray): DatagramPacket =
    DatagramSocket().use { socket ->
        socket.soTimeout = timeoutMs
        socket.connect(InetAddress.getByName(ipAddress), port)
        socket.send(DatagramPacket(request, request.size))
        DatagramPacket(ByteArray(1500), 1500).also(socket::receive)
    }

internal fun ByteArray.u16(at: Int) = (this[at].toInt() and 0xFF shl 8) or (this[at + 1].toInt() and 0xFF)

/**
 * Reads the DNS name at [start], following compression pointers. Returns the dotted name and
 * the offset after it, or null when it runs past [length] or loops.
 */
internal fun readDnsName(bytes: ByteArray, start: Int, length: Int): Pair<String, Int>? {
    val labels = mutableListOf<String>()
    var pos = start
    var end = -1
    var jumps = 0
    while (pos < length) {
        val len = bytes[pos].toInt() and 0xFF
        when {
            len == 0 -> return labels.joinToString(".") to if (end < 0) pos + 1 else end
            len >= 0xC0 -> {
                if (pos + 1 >= length || ++jumps > 32) return null
                if (end < 0) end = pos + 2
                pos = bytes.u16(pos) and 0x3FFF
            }
            else -> {
                if (pos + 1 + len > length) return null
                labels += String(bytes, pos + 1, len, Charsets.UTF_8)
                pos += 1 + len
            }
        }
    }
    return null
}
