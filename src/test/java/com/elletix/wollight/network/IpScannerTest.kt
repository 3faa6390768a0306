/*
 * Runs IpScanner and LanScanUseCase under Robolectric, with setLan shaping the active network.
 * Both name resolvers point at a port where nothing listens and give up after 200 ms. failure()
 * returns the LanScanFailure reason of a failed scan, or null.
 */
package com.elletix.wollight.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import androidx.test.core.app.ApplicationProvider
import com.elletix.wollight.domain.usecase.LanScanState
import com.elletix.wollight.domain.usecase.LanScanUseCase
import com.elletix.wollight.model.Device
import com.elletix.wollight.setLan
import java.io.File
import java.net.DatagramSocket
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IpScannerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val cm = context.getSystemService(ConnectivityManager::class.java)!!
    private val network = cm.activeNetwork!!
    /**
     * Binds a free port and closes it at once, so no socket is left listening on it.
     */
    private val silentPort = DatagramSocket(0).use { it.localPort } // nothing answers there
    private val scanner = IpScanner(
        context,
        NetBiosResolver().apply { port = silentPort; timeoutMs = 200 },
        MdnsResolver(context).apply { port = silentPort; timeoutMs = 200 },
    )

    /**
     * Success, or any exception other than LanScanException, gives null.
     */
    private fun failure(onProgress: (Int, Int) -> Unit = { _, _ -> }) =
        runCatching { runBlocking { scanner.scan(onProgress) } }.exceptionOrNull().let { (it as? LanScanException)?.reason }

    @Test
    fun unusableNetworksFailWithReason() {
        // A cellular transport is no LAN. Two IPv4 addresses are ambiguous. A /16 is too large
        // even over Ethernet.
        setLan("127.0.0.1/29", transport = TRANSPORT_CELLULAR)
        assertEquals(LanScanFailure.NO_LAN, failure())
        setLan("fe80::1/64")
        assertEquals(LanScanFailure.NO_IPV4, failure())
        setLan("127.0.0.1/29", "127.0.1.1/29", "fe80::1/64")
        assertEquals(LanScanFailure.AMBIGUOUS_LAN, failure())
        setLan("127.0.0.1/16", transport = TRANSPORT_ETHERNET)
        assertEquals(LanScanFailure.SUBNET_TOO_LARGE, failure())
        setLan("127.0.0.1/29")
        // The progress callback reports the network as lost to every registered callback in the
        // middle of the scan.
        assertEquals(LanScanFailure.NETWORK_CHANGED, failure { _, _ -> shadowOf(cm).networkCallbacks.forEach { it.onLost(network) } })
        // With no active network info left, the scan fails as unavailable.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(LanScanFailure.NETWORK_UNAVAILABLE, failure())
    }

    @Test
    fun lanScanPairsHostsWithArpMacs() = runBlocking {
        setLan("127.0.0.1/30")
        val table = File.createTempFile("arp", null).apply { deleteOnExit() }
        table.writeText(
            """
            IP address       HW type     Flags       HW address            Mask     Device
            127.0.0.12       0x1         0x2         02:00:00:00:00:12     *        wlan0
            127.0.0.1        0x1         0x2         02:00:00:00:00:0a     *        wlan0
            127.0.0.2        0x1         0x0         02:00:00:00:00:02     *        wlan0
            """.trimIndent(),
        )
        val arp = ArpResolver().apply { arpTable = table }
        // The last state the flow emits must be the Result.
        val result = LanScanUseCase(scanner, arp)().last() as LanScanState.Result
        val expected = listOf(
            Device(name = "127.0.0.1", ipAddress = "127.0.0.1", macAddress = "02:00:00:00:00:0A"),
            Device(name = "127.0.0.2", ipAddress = "127.0.0.2", macAddress = null),
        )
        assertEquals(expected, result.devices)
    }
}
