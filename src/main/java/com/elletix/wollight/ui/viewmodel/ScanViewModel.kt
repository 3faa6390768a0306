package com.elletix.wollight.ui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elletix.wollight.data.repository.DeviceRepository
import com.elletix.wollight.domain.usecase.LanScanState
import com.elletix.wollight.domain.usecase.LanScanUseCase
import com.elletix.wollight.model.Device
import com.elletix.wollight.network.LanScanFailure
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ScanViewModel @Inject constructor(
    private val lanScanUseCase: LanScanUseCase,
    private val repository: DeviceRepository,
) : ViewModel() {
    var progress by mutableStateOf<LanScanState.Progress?>(null)
        private set
    var results by mutableStateOf<List<Device>>(emptyList())
        private set
    var failure by mutableStateOf<LanScanFailure?>(null)
        private set
    var scanning by mutableStateOf(false)
        private set
    private var job: Job? = null

    fun start() {
        if (scanning) return
        scanning = true
        results = emptyList()
        failure = null
        job = viewModelScope.launch {
            try {
                lanScanUseCase().collect { state ->
                    when (state) {
                        is LanScanState.Progress -> progress = state
                        is LanScanState.Result -> results = state.devices
                        is LanScanState.Error -> failure = state.reason
                    }
                }
            } finally {
                progress = null
                scanning = false
            }
        }
    }

    fun stop() {
        job?.cancel()
    }

    /** Adds [device] under [name]; false, and nothing stored, for an empty name. */
    fun register(device: Device, name: String): Boolean {
        if (name.isBlank()) return false
        viewModelScope.launch { repository.add(device.copy(name = name.trim())) }
        return true
    }
}
