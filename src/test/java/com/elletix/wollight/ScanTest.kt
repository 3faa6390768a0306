package com.elletix.wollight

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.elletix.wollight.ui.viewmodel.ScanViewModel
import org.junit.Assert.assertEquals
import java.net.DatagramSocket
import java.net.InetAddress
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** A host whose NetBIOS and mDNS ports take the queries and never answer, so that a scan lasts long enough to watch. */
    private val silentHost = listOf(137, 5353).map { DatagramSocket(it, InetAddress.getByName("127.0.0.3")) }

    /**
     * JUnit makes a new instance per test, and each instance binds ports 137 and 5353 again, so
     * they must be released here.
     */
    @After
    fun closeSilentHost() = silentHost.forEach { it.close() }

    @Before
    fun openScan() {
        compose.onNodeWithContentDescription("Scan LAN").performClick()
        compose.onNodeWithText("No devices found. Start a scan.").assertExists()
    }

    @Test
    fun scanShowsProgressThenHostsAndRegistersOne() {
        setLan("127.0.0.1/29")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("Scanning")
        compose.waitForText("127.0.0.1")
        // Fetches the ScanViewModel from the activity's own store, the same instance the screen
        // shows.
        val hosts = ViewModelProvider(compose.activity)[ScanViewModel::class.java].results.map { it.ipAddress }
        // Every host of the /29 is listed, in ascending order.
        assertEquals((1..6).map { "127.0.0.$it" }, hosts)
        compose.onAllNodesWithText("MAC unknown").onFirst().assertExists()

        // The first Register belongs to a result row and opens the registration dialog.
        compose.onAllNodesWithText("Register").onFirst().performClick()
        compose.onNodeWithText("Device name").performTextReplacement(" ")
        // onLast picks the dialog's Register button. With a blank name the dialog stays open, as
        // the title check on the next line shows.
        compose.onAllNodesWithText("Register").onLast().performClick()
        compose.onNodeWithText("Register device").assertExists()
        compose.onNodeWithText("Device name").performTextReplacement("Router")
        compose.onAllNodesWithText("Register").onLast().performClick()
        // Going back shows the device list, where the newly registered Router must appear.
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Router")
    }

    @Test
    fun stopEndsARunningScan() {
        setLan("127.0.0.1/29")
        compose.onNodeWithText("Start").performClick()
        // The silent host keeps lookups waiting, so the scan is still running when Stop is
        // clicked.
        compose.onNodeWithText("Stop").performClick()
        compose.waitUntil { compose.onAllNodesWithText("Stop").fetchSemanticsNodes().isEmpty() }
        // A stopped scan leaves no results behind.
        compose.onNodeWithText("No devices found. Start a scan.").assertExists()
    }

    @Test
    fun failuresShowTheirMessages() {
        // An IPv6-only link gives the no-IPv4 message. A /16 holds 65,534 hosts, above the scan
        // limit.
        setLan("fe80::1/64")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("The network has no IPv4 address.")
        setLan("127.0.0.1/16")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("The subnet is too large to scan.")
    }
}
