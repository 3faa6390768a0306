package com.elletix.wollight

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.lifecycle.ViewModelProvider
import com.elletix.wollight.ui.viewmodel.DeviceListViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** The app's start: prints what the first screen shows (the README's start command runs this). */
    @Test
    fun startShowsTheDeviceList() {
        compose.waitForIdle()
        println(compose.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        compose.onNodeWithText("Devices").assertExists()
        compose.onNodeWithContentDescription("Scan LAN").assertExists()
        compose.onNodeWithText("No devices yet. Scan the LAN to add one.").assertExists()
        assertTrue(compose.activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        ViewModelProvider(compose.activity)[DeviceListViewModel::class.java]
    }
}
