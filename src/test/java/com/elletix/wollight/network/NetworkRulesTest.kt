/*
 * Checks scan-target limits, the Wake-on-LAN packet layout, and NetBIOS name lookup against a
 * one-shot fake server on loopback.
 */
package com.elletix.wollight.network

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class NetworkRulesTest {
    private fun subnet(ip: String, prefix: Int) = IpSubnet.of(InetAddress.getByName(ip) as Inet4Address, prefix)

    @Test
    fun scanTargetsKeepsHostsWithinLimit() {
        assertEquals((1..6).map { "10.1.2.$it" }, scanTargets(subnet("10.1.2.5", 29)))
        assertEquals(listOf("10.1.2.5"), scanTargets(subnet("10.1.2.5", 32)))
        val hosts = scanTargets(subnet("10.1.2.5", 22))
        assertEquals(listOf(1022, "10.1.0.1", "10.1.3.254"), listOf(hosts.size, hosts.first(), hosts.last()))
        val e = assertThrows(LanScanException::class.java) { scanTargets(subnet("10.1.2.5", 21)) }
        assertEquals(LanScanFailure.SUBNET_TOO_LARGE, e.reason)
    }

    @Test
    fun magicPacketRepeatsMacSixteenTimes() {
        val mac = byteArrayOf(0x01, 0x23, 0x45, 0x67, 0x89.toByte(), 0xAB.toByte())
        // Six 0xFF bytes followed by sixteen copies of the MAC.
        val expected = ByteArray(6) { -1 } + (1..16).flatMap { mac.toList() }
        assertArrayEquals(expected, WolSender().magicPacket("01:23:45:67:89:AB"))
    }

    @Test
    fun netBiosNameComesFromNodeStatusReply() = runBlocking {
        DatagramSocket(0, InetAddress.getByName("127.0.0.1")).use { server ->
            thread {
                val req = DatagramPacket(ByteArray(100), 100)
                server.receive(req)
                val q = req.data
                // Answers only a node status (NBSTAT) request for "*".
                if (req.length != 50 || q[47].toInt() != 0x21 || q[13] != 'C'.code.toByte()) return@thread
                // Each entry is 18 bytes: the name padded to 15, a zero suffix byte and two flag
                // bytes.
                fun entry(name: String, flags: Int) =
                    name.padEnd(15).toByteArray() + byteArrayOf(0, flags.toByte(), 0)
                val names = entry("WORKGROUP", 0x84) + entry("PC-7", 0x04) // group first, then unique
                // One count byte, two 18-byte entries and 46 zero bytes make 83 bytes of rdata,
                // which fits the one-byte length.
                val rdata = byteArrayOf(2) + names + ByteArray(46)
                // The header echoes the request's transaction ID and declares one answer. The
                // question name at offsets 12 to 45 is copied back, followed by type 0x21, class
                // 1, a zero TTL and the rdata length.
                val reply = byteArrayOf(q[0], q[1], 0x84.toByte(), 0, 0, 0, 0, 1, 0, 0, 0, 0) +
                    q.copyOfRange(12, 46) + byteArrayOf(0, 0x21, 0, 1, 0, 0, 0, 0, 0, rdata.size.toByte()) + rdata
                server.send(DatagramPacket(reply, reply.size, req.socketAddress))
            }
            val resolver = NetBiosResolver().apply { port = server.localPort; timeoutMs = 2_000 }
            // WORKGROUP carries the group flag 0x84, so the unique name PC-7 is chosen.
            assertEquals("PC-7", resolver.resolve("127.0.0.1"))
        }
    }
}
