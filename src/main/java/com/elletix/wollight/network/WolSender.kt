package com.elletix.wollight.network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WolSender @Inject constructor() {
    /** Sends the magic packet for [macAddress] ("AA:BB:CC:DD:EE:FF") by UDP; throws on failure. */
    suspend fun send(macAddress: String, broadcastAddress: String, port: Int) {
        val packet = magicPacket(macAddress)
        withContext(Dispatchers.IO) {
            DatagramSocket().use { socket ->
                socket.broadcast = true
                socket.send(DatagramPacket(packet, packet.size, InetAddress.getByName(broadcastAddress), port))
            }
        }
    }

    /** Six 0xFF bytes, then the six MAC bytes 16 times: 102 bytes. */
    internal fun magicPacket(mac: String): ByteArray {
        val bytes = mac.split(':').map { it.toInt(16).toByte() }
        require(bytes.size == 6) { "bad MAC: $mac" }
        return ByteArray(6) { -1 } + List(16) { bytes }.flatten()
    }
}
