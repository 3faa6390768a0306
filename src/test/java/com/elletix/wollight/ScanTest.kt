package com.elletix.wollight

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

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
        compose.waitForText("127.0.0.6")
        compose.onNodeWithText("127.0.0.7").assertDoesNotExist()
        compose.onAllNodesWithText("MAC unknown").onFirst().assertExists()

        compose.onAllNodesWithText("Register").onFirst().performClick()
        compose.onNodeWithText("Device name").setText(" ")
        compose.onAllNodesWithText("Register").onLast().performClick()
        compose.onNodeWithText("Register device").assertExists()
        compose.onNodeWithText("Device name").setText("Router")
        compose.onAllNodesWithText("Register").onLast().performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Router")
    }

    @Test
    fun stopEndsARunningScan() {
        setLan("127.0.0.1/29")
        compose.onNodeWithText("Start").performClick()
        compose.onNodeWithText("Stop").performClick()
        compose.waitUntil { compose.onAllNodesWithText("Stop").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("No devices found. Start a scan.").assertExists()
    }

    @Test
    fun failuresShowTheirMessages() {
        setLan("fe80::1/64")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("The network has no IPv4 address.")
        setLan("127.0.0.1/16")
        compose.onNodeWithText("Start").performClick()
        compose.waitForText("The subnet is too large to scan.")
    }
}
