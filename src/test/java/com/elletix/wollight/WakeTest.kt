package com.elletix.wollight

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.elletix.wollight.model.Device
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WakeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Port 0 takes a free port. With the 10-second timeout, receive throws instead of hanging if
     * no packet comes.
     */
    private val listener = DatagramSocket(0, InetAddress.getByName("127.0.0.1")).apply { soTimeout = 10_000 }

    private lateinit var app: ActivityScenario<MainActivity>

    @After
    fun close() {
        app.close()
        listener.close()
    }

    private fun openDetail(port: Int = listener.localPort) {
        seed(Device(name = "Pc", ipAddress = "127.0.0.1", macAddress = "01:23:45:67:89:AB", broadcastAddress = "127.0.0.1", port = port))
        app = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Pc")
        compose.onNodeWithText("Pc").performClick()
        compose.waitForText("Broadcast address")
    }

    @Test
    fun wakeOnLanSendsTheMagicPacketThenTheMonitorSeesTheBoot() {
        openDetail()
        compose.click("Send Wake-on-LAN")
        // 200 bytes is more than enough for the 102-byte magic packet.
        val packet = DatagramPacket(ByteArray(200), 200).also(listener::receive)
        val mac = listOf<Byte>(0x01, 0x23, 0x45, 0x67, 0x89.toByte(), 0xAB.toByte())
        // The expected packet is six 0xFF bytes followed by sixteen copies of the MAC: 6 + 16 × 6
        // = 102 bytes.
        assertArrayEquals(ByteArray(6) { -1 } + List(16) { mac }.flatten(), packet.data.copyOf(packet.length))
        compose.waitForText("Wake-on-LAN packet sent")
        // Loopback answers the very first ping, so the monitor reports the device up on attempt 1.
        compose.waitForText("The device is up")
        compose.onNodeWithText("Answered on attempt 1", substring = true).assertExists()
    }

    @Test
    fun aSendThatFailsSaysSo() {
        // 70,000 is above 65,535, the largest UDP port, so the send fails.
        openDetail(port = 70_000)
        compose.click("Send Wake-on-LAN")
        compose.waitForText("Could not send the Wake-on-LAN packet")
    }

    @Test
    fun pingShowsTheSummary() {
        openDetail()
        compose.click("Ping")
        compose.waitForText("4 of 4 replies")
    }
}
