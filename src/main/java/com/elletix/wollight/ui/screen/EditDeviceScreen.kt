package com.elletix.wollight.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.elletix.wollight.R
import com.elletix.wollight.ui.viewmodel.DeviceDetailViewModel

/** Edits the device's MAC, broadcast address and port; input that can't be saved keeps the screen open. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditDeviceScreen(viewModel: DeviceDetailViewModel, onDone: () -> Unit) {
    val device = viewModel.device ?: return
    var mac by remember { mutableStateOf(device.macAddress.orEmpty()) }
    var broadcast by remember { mutableStateOf(device.broadcastAddress) }
    var port by remember { mutableStateOf(device.port.toString()) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.edit_title)) },
                navigationIcon = {
                    IconButton(onClick = onDone) { Icon(Icons.Default.ArrowBack, stringResource(R.string.common_back)) }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(mac, { mac = it }, label = { Text(stringResource(R.string.edit_mac_label)) }, singleLine = true)
            OutlinedTextField(
                broadcast,
                { broadcast = it },
                label = { Text(stringResource(R.string.edit_broadcast_label)) },
                singleLine = true,
            )
            OutlinedTextField(
                port,
                { port = it },
                label = { Text(stringResource(R.string.edit_port_label)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            Button(onClick = { if (viewModel.save(mac, broadcast, port)) onDone() }) { Text(stringResource(R.string.edit_save)) }
        }
    }
}
