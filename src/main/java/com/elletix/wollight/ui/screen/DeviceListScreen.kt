package com.elletix.wollight.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.elletix.wollight.R
import com.elletix.wollight.model.Device
import com.elletix.wollight.ui.viewmodel.DeviceListViewModel
import com.elletix.wollight.ui.screen.ComposableSingletonsDeviceListScreen as Slots

/** The registered devices with their online state; a device opens its detail, delete asks first. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceListScreen(onScan: () -> Unit, onOpen: (Long) -> Unit, viewModel: DeviceListViewModel = viewModel()) {
    val devices by viewModel.devices.collectAsState()
    val online by viewModel.onlineStatuses.collectAsState()
    var pendingDelete by remember { mutableStateOf<Device?>(null) }
    val deleteLabel = stringResource(R.string.list_delete_confirm)
    Scaffold(
        topBar = {
            TopAppBar(
                title = Slots.title,
                actions = { IconButton(onClick = onScan, content = Slots.scanIcon) },
            )
        },
    ) { padding ->
        val list = devices ?: return@Scaffold
        if (list.isEmpty()) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(R.string.list_empty))
            }
        }
        LazyColumn(Modifier.padding(padding)) {
            items(list, key = { it.id }) { device ->
                Row(
                    Modifier.fillMaxWidth().clickable { onOpen(device.id) }.padding(16.dp, 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Green online, grey offline or not yet known.
                    val color = if (online[device.id] == true) Color(0xFF2E7D32) else Color(0xFF9E9E9E)
                    Box(Modifier.size(12.dp).background(color, CircleShape))
                    Column(Modifier.weight(1f).padding(start = 16.dp)) {
                        Text(device.name, style = MaterialTheme.typography.titleMedium)
                        Text(device.ipAddress)
                        Text(device.macAddress ?: stringResource(R.string.list_mac_not_set))
                    }
                    IconButton(onClick = { pendingDelete = device }) { Icon(Icons.Default.Delete, deleteLabel) }
                }
            }
        }
    }
    pendingDelete?.let { device ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            title = Slots.deleteTitle,
            text = { Text(stringResource(R.string.list_delete_message, device.name)) },
            confirmButton = {
                TextButton(onClick = { viewModel.delete(device); pendingDelete = null }, content = Slots.deleteConfirmLabel)
            },
            dismissButton = { TextButton(onClick = { pendingDelete = null }, content = Slots.cancelLabel) },
        )
    }
}
