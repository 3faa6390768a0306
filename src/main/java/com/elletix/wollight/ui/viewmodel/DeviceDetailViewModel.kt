package com.elletix.wollight.ui.viewmodel

import android.os.SystemClock
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elletix.wollight.R
import com.elletix.wollight.data.repository.DeviceRepository
import com.elletix.wollight.data.repository.OnlineStatusStore
import com.elletix.wollight.debug.StaleIpSimulator
import com.elletix.wollight.domain.usecase.FindIpDriftCandidateUseCase
import com.elletix.wollight.domain.usecase.IpDriftCandidate
import com.elletix.wollight.domain.usecase.LanScanState
import com.elletix.wollight.domain.usecase.LanScanUseCase
import com.elletix.wollight.domain.usecase.PingUseCase
import com.elletix.wollight.domain.usecase.WolUseCase
import com.elletix.wollight.model.Device
import com.elletix.wollight.network.BootMonitorOutcome
import com.elletix.wollight.network.PingResult
import com.elletix.wollight.network.runBootMonitor
import com.elletix.wollight.util.MacAddressNormalizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/** What the detail shows of its last ping. */
sealed class PingState {
    data object Running : PingState()
    data class Done(val replies: Int, val attempts: Int, val averageMs: Long) : PingState()
    data object Failed : PingState()
}

/** The stale-IP simulation: the address used in place of the device's IP while it is active. */
sealed class StaleIpState {
    data object Off : StaleIpState()
    data object Generating : StaleIpState()
    data class Active(val ipAddress: String) : StaleIpState()
    data object Unavailable : StaleIpState()
}

@HiltViewModel
class DeviceDetailViewModel @Inject constructor(
    private val repository: DeviceRepository,
    private val wolUseCase: WolUseCase,
    private val pingUseCase: PingUseCase,
    private val onlineStatusStore: OnlineStatusStore,
    private val lanScanUseCase: LanScanUseCase,
    private val findIpDriftCandidateUseCase: FindIpDriftCandidateUseCase,
) : ViewModel() {
    /** Null while the device loads. */
    var device by mutableStateOf<Device?>(null)
        private set
    var ping by mutableStateOf<PingState?>(null)
        private set
    var bootMonitor by mutableStateOf<BootMonitorState>(BootMonitorState.Idle)
        private set
    var recovering by mutableStateOf(false)
        private set
    /** The drift recovery's proposal: the IP that didn't answer to the one the device's MAC was found at. */
    var drift by mutableStateOf<Pair<String, String>?>(null)
        private set
    var staleIp by mutableStateOf<StaleIpState>(StaleIpState.Off)
        private set
    /** A one-shot message for the snackbar. */
    @get:StringRes
    var message by mutableStateOf<Int?>(null)
    private var monitorJob: Job? = null
    private var staleJob: Job? = null

    /** The device as pinged: with the stale IP in place of its own while the simulation is active. */
    private val target: Device?
        get() = device?.let { d -> (staleIp as? StaleIpState.Active)?.let { d.copy(ipAddress = it.ipAddress) } ?: d }

    fun load(id: Long) {
        if (device?.id == id) return
        viewModelScope.launch { device = repository.get(id) }
    }

    /** Saves the edited fields; false, and nothing saved, for a MAC it can't normalize or a port that isn't a number. */
    fun save(mac: String, broadcastAddress: String, port: String): Boolean {
        val current = device ?: return false
        val normalized = if (mac.isBlank()) null else MacAddressNormalizer.normalize(mac) ?: return false
        val portNumber = port.trim().toIntOrNull() ?: return false
        val edited = current.copy(macAddress = normalized, broadcastAddress = broadcastAddress.trim(), port = portNumber)
        device = edited
        viewModelScope.launch { repository.update(edited) }
        return true
    }

    fun sendWol() {
        val current = device ?: return
        viewModelScope.launch {
            val sent = wolUseCase(current)
            message = if (sent) R.string.message_wol_sent else R.string.message_wol_failed
            if (sent) startBootMonitor()
        }
    }

    private fun startBootMonitor() {
        val current = target ?: return
        monitorJob?.cancel()
        bootMonitor = BootMonitorState.Starting
        monitorJob = viewModelScope.launch {
            val startedAt = SystemClock.elapsedRealtime()
            val attempts = mutableListOf<PingResult>()
            var elapsedMs = 0L
            val outcome = runBootMonitor(
                startedAt = startedAt,
                now = SystemClock::elapsedRealtime,
                // A ping that can't be sent (e.g. the network is gone) counts as no reply, as in ping().
                pingOnce = { timeoutMs, attempt ->
                    runCatching { pingUseCase(current, count = 1, timeoutMs = timeoutMs).first().copy(attemptNumber = attempt) }
                        .getOrDefault(PingResult(false, attempt, 0))
                },
                onAttempt = { result, elapsed ->
                    attempts += result
                    elapsedMs = elapsed
                    bootMonitor = BootMonitorState.Running(startedAt, attempts.toList(), elapsed)
                },
            )
            bootMonitor = when (outcome) {
                BootMonitorOutcome.Responded -> BootMonitorState.Responded(startedAt, attempts.toList(), elapsedMs)
                BootMonitorOutcome.TimedOut -> BootMonitorState.TimedOut(startedAt, attempts.toList(), elapsedMs)
            }
        }
    }

    fun cancelBootMonitor() {
        monitorJob?.cancel()
        bootMonitor = BootMonitorState.Idle
    }

    fun ping() {
        val current = target ?: return
        ping = PingState.Running
        viewModelScope.launch {
            val results = runCatching { pingUseCase(current).toList() }.getOrElse {
                ping = PingState.Failed
                return@launch
            }
            val replies = results.filter { it.reachable }
            ping = PingState.Done(replies.size, results.size, replies.sumOf { it.elapsedMs } / replies.size.coerceAtLeast(1))
            onlineStatusStore.set(current.id, replies.isNotEmpty())
            if (replies.isEmpty() && MacAddressNormalizer.normalize(current.macAddress) != null) recoverIp(current)
        }
    }

    /** Rescans the LAN for [current]'s MAC and proposes the one new IP it is found at. */
    private suspend fun recoverIp(current: Device) {
        recovering = true
        val scanned = try {
            lanScanUseCase().filterIsInstance<LanScanState.Result>().firstOrNull()?.devices
        } finally {
            recovering = false
        }
        val candidate = findIpDriftCandidateUseCase(current, scanned ?: return)
        if (candidate is IpDriftCandidate.Found) drift = current.ipAddress to candidate.newIpAddress
    }

    fun dismissDrift() {
        drift = null
    }

    fun acceptDrift() {
        val current = device ?: return
        val newIp = drift?.second ?: return
        drift = null
        viewModelScope.launch {
            val updated = current.copy(ipAddress = newIp)
            if (runCatching { repository.update(updated) }.getOrDefault(false)) {
                device = updated
                toggleStaleIp(false)
            } else {
                message = R.string.message_ip_update_failed
            }
        }
    }

    fun toggleStaleIp(on: Boolean) {
        staleJob?.cancel()
        val current = device
        if (!on || current == null) {
            staleIp = StaleIpState.Off
            return
        }
        staleIp = StaleIpState.Generating
        staleJob = viewModelScope.launch {
            staleIp = StaleIpSimulator.findStaleIp(current.ipAddress)?.let { StaleIpState.Active(it) }
                ?: StaleIpState.Unavailable
        }
    }
}
