package com.elletix.wollight.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elletix.wollight.data.repository.DeviceRepository
import com.elletix.wollight.data.repository.OnlineStatusStore
import com.elletix.wollight.model.Device
import com.elletix.wollight.network.PingSender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceListViewModel @Inject constructor(
    private val repository: DeviceRepository,
    private val onlineStatusStore: OnlineStatusStore,
    private val pingSender: PingSender,
) : ViewModel() {
    val devices = repository.devices
    val onlineStatuses = onlineStatusStore.statuses

    /** Ids already pinged by this list, so that each device is pinged once. */
    private val pinged = mutableSetOf<Long>()

    init {
        viewModelScope.launch {
            repository.refresh()
            repository.devices.filterNotNull().collect { list -> list.filter { pinged.add(it.id) }.forEach(::ping) }
        }
    }

    fun delete(device: Device) {
        viewModelScope.launch {
            repository.delete(device.id)
            onlineStatusStore.remove(device.id)
        }
    }

    private fun ping(device: Device) {
        viewModelScope.launch {
            val online = runCatching { pingSender.sendPing(device.ipAddress, count = 1).first().reachable }
            onlineStatusStore.set(device.id, online.getOrDefault(false))
        }
    }
}
