package com.elletix.wollight

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.elletix.wollight.model.Device
import com.elletix.wollight.ui.viewmodel.DeviceListViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listShowsDevicesWithOnlineStateAndDeleteAsksFirst() {
        val loop = seed(Device(name = "Loop", ipAddress = "127.0.0.1", macAddress = "AA:BB:CC:DD:EE:01"))
        seed(Device(name = "NoMac", ipAddress = "127.0.0.2"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("AA:BB:CC:DD:EE:01")
        compose.onNodeWithText("MAC not set").assertExists()
        var list: DeviceListViewModel? = null
        scenario.onActivity { list = ViewModelProvider(it)[DeviceListViewModel::class.java] }
        compose.waitUntil(10_000) { list!!.onlineStatuses.value[loop] == true }

        compose.onAllNodesWithContentDescription("Delete")[0].performClick()
        compose.onNodeWithText("Delete Loop?").assertExists()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil { compose.onAllNodesWithText("Loop").fetchSemanticsNodes().isEmpty() }
        scenario.close()

        assertNull(stored(loop))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("NoMac")
            compose.onNodeWithText("Loop").assertDoesNotExist()
        }
    }

    @Test
    fun detailShowsFieldsAndEditSavesOnlyValidInput() {
        val id = seed(Device(name = "Box", ipAddress = "127.0.0.1"))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Box")
        compose.onNodeWithText("Box").performClick()
        compose.waitForText("255.255.255.255")
        listOf("127.0.0.1", "Not set", "Set a MAC address to send Wake-on-LAN.", "255.255.255.255", "9")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Send Wake-on-LAN").assertIsNotEnabled()

        compose.onNodeWithText("Edit").performScrollTo().performClick()
        compose.onNodeWithText("MAC address").performTextReplacement("zz:11")
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("Edit device").assertExists()
        assertNull(stored(id)!!.macAddress)

        compose.onNodeWithText("MAC address").performTextReplacement("aa-bb-cc-dd-ee-02")
        compose.onNodeWithText("Broadcast address").performTextReplacement("127.0.0.255")
        compose.onNodeWithText("Port").performTextReplacement("7")
        compose.onNodeWithText("Save").performClick()
        listOf("AA:BB:CC:DD:EE:02", "127.0.0.255", "7").forEach { compose.onNodeWithText(it).assertExists() }
        compose.waitForIdle()
        assertEquals(Device(id, "Box", "127.0.0.1", "AA:BB:CC:DD:EE:02", "127.0.0.255", 7), stored(id))
        scenario.close()
    }

    @Test
    fun rotationKeepsTheOpenScreenAndWhatWasTyped() {
        seed(Device(name = "Box", ipAddress = "127.0.0.1"))
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Box")
            compose.onNodeWithText("Box").performClick()
            compose.waitForText("255.255.255.255")
            compose.click("Edit")
            compose.onNodeWithText("MAC address").performTextReplacement("aa-bb-cc-dd-ee-03")
            RuntimeEnvironment.setQualifiers("+land")
            compose.onNodeWithText("Edit device").assertExists()
            compose.onNodeWithText("aa-bb-cc-dd-ee-03").assertExists()
        }
    }
}
