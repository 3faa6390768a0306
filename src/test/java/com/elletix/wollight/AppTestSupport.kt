package com.elletix.wollight

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.elletix.wollight.data.repository.DeviceRepository
import com.elletix.wollight.model.Device
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Steps shared by the tests that run the app from MainActivity. */
val context: Context get() = ApplicationProvider.getApplicationContext()

/** Stores [device] the way the app does, before MainActivity starts; returns its id. */
fun seed(device: Device): Long = runBlocking { DeviceRepository(context).add(device) }

fun stored(id: Long): Device? = runBlocking { DeviceRepository(context).get(id) }

/** Makes the active network a LAN (Wi-Fi unless [transport] says otherwise) with these link addresses, e.g. "127.0.0.1/29". */
fun setLan(vararg addresses: String, transport: Int = NetworkCapabilities.TRANSPORT_WIFI) {
    val cm = context.getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addTransportType(transport)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    shadowOf(cm).setLinkProperties(cm.activeNetwork, LinkProperties().apply { addresses.forEach { addLinkAddress(LinkAddress(it)) } })
}

fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 20_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

/** Clicks the control with [text] through its semantics: a snackbar over it would take a touch. */
fun ComposeTestRule.click(text: String) = onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
