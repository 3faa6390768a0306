package com.elletix.wollight

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.elletix.wollight.model.Device
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs on a test LAN of the test's own: 10.213.0.1 here, one host at 10.213.0.2 (MAC 02:00:00:00:02:02) in a
 * network namespace behind a veth pair that holds all of 10.213.0.0/24, so nothing leaves this machine.
 * 10.213.1.0/24 has a throw route: sending there fails with "Network is unreachable", as with no network.
 */
@RunWith(RobolectricTestRunner::class)
class DriftTest {
    companion object {
        /**
         * Splits the arguments on single spaces, so no argument can contain a space. It returns
         * the exit code of ip after waiting for it to finish.
         */
        private fun ip(args: String) = ProcessBuilder(listOf("ip") + args.split(" ")).inheritIO().start().waitFor()

        @BeforeClass
        @JvmStatic
        fun makeTestLan() {
            // Clears a namespace or throw route left over by an aborted run, which would otherwise
            // make "netns add" or "route add" fail. The exit codes of this clean-up are ignored.
            removeTestLan()
            // The commands run in order, each relying on the links made before it. The peer wlt1
            // gets its MAC and address only after it has moved into wltest. check throws on the
            // first non-zero exit code, naming that command.
            listOf(
                "netns add wltest", "link add wlt0 type veth peer name wlt1", "link set wlt1 netns wltest",
                "addr add 10.213.0.1/24 dev wlt0", "link set wlt0 up", "-n wltest link set wlt1 address 02:00:00:00:02:02",
                "-n wltest addr add 10.213.0.2/24 dev wlt1", "-n wltest link set wlt1 up", "route add throw 10.213.1.0/24",
            ).forEach { check(ip(it) == 0) { "ip $it failed" } }
        }

        @AfterClass
        @JvmStatic
        fun removeTestLan() {
            // Deleting the namespace also destroys wlt1 and with it its veth peer wlt0.
            ip("netns del wltest")
            ip("route del throw 10.213.1.0/24")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var app: ActivityScenario<MainActivity>

    @After
    fun closeApp() = app.close()

    private fun openDetail(ipAddress: String): Long {
        // The MAC matches the one given to wlt1 in the namespace, so it is found at 10.213.0.2.
        val id = seed(Device(name = "Nas", ipAddress = ipAddress, macAddress = "02:00:00:00:02:02", broadcastAddress = "127.0.0.1"))
        // A /29 covers only the hosts .1 to .6, which include the answering host .2.
        setLan("10.213.0.1/29")
        app = ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("Nas")
        compose.onNodeWithText("Nas").performClick()
        compose.waitForText("Broadcast address")
        return id
    }

    @Test
    fun aDeviceThatMovedIsOfferedItsNewIp() {
        val id = openDetail("10.213.0.5")
        compose.click("Ping")
        compose.waitForText("Looking for the device on the LAN…")
        compose.waitForText("no longer answers at 10.213.0.5, but its MAC address was found at 10.213.0.2")
        compose.onNodeWithText("Update IP").performClick()
        compose.waitForText("10.213.0.2")
        // stored reads the persisted device, so this checks the saved row, not just the screen.
        assertEquals("10.213.0.2", stored(id)!!.ipAddress)
    }

    @Test
    fun staleIpSimulationReplacesTheIpUntilTurnedOff() {
        openDetail("10.213.0.2")
        // onNode fails unless exactly one node matches, so the stale-IP switch must be the only
        // toggleable node. The scroll brings it into view before the click.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Looking for an unused address…").assertExists()
        // For a current last octet of 2, the candidates start at 253, and nothing in the namespace
        // answers there.
        compose.waitForText("Using stale IP 10.213.0.253")
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Using stale IP", substring = true).assertDoesNotExist()
        compose.click("Ping")
        compose.waitForText("4 of 4 replies")
    }

    @Test
    fun cancelEndsARunningBootMonitor() {
        openDetail("10.213.0.5")
        compose.click("Send Wake-on-LAN")
        compose.waitForText("Attempt 2")
        compose.click("Cancel")
        // Allows up to 10 seconds for the running monitor to end and its waiting text to vanish.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Waiting for the device").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aMonitorPingThatCannotBeSentCountsAsNoReply() {
        openDetail("10.213.1.5")
        compose.click("Send Wake-on-LAN")
        compose.waitForText("Attempt 2")
    }
}
