package com.elletix.wollight

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elletix.wollight.ui.screen.DeviceDetailScreen
import com.elletix.wollight.ui.screen.DeviceListScreen
import com.elletix.wollight.ui.screen.EditDeviceScreen
import com.elletix.wollight.ui.screen.ScanScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { WolLightNavigation() } }
    }
}

private sealed class Route {
    data object List : Route()
    data object Scan : Route()
    data class Detail(val deviceId: Long) : Route()
    data class Edit(val deviceId: Long) : Route()
}

/** The device list first; from it the scan screen and a device's detail; from the detail its edit screen. */
@Composable
private fun WolLightNavigation() {
    val stack = remember { mutableStateListOf<Route>(Route.List) }
    val back: () -> Unit = { stack.removeAt(stack.lastIndex) }
    BackHandler(enabled = stack.size > 1, onBack = back)
    when (val route = stack.last()) {
        Route.List -> DeviceListScreen(onScan = { stack += Route.Scan }, onOpen = { stack += Route.Detail(it) })
        Route.Scan -> ScanScreen(onBack = back)
        // The edit screen shares the detail's view model, so the detail shows what it saves.
        is Route.Detail -> DeviceDetailScreen(
            route.deviceId,
            viewModel(key = "device-${route.deviceId}"),
            onEdit = { stack += Route.Edit(route.deviceId) },
            onBack = back,
        )
        is Route.Edit -> EditDeviceScreen(viewModel(key = "device-${route.deviceId}"), onDone = back)
    }
}
