/*
 * Scan states: Progress reports the scanned count against the total, Result the final devices,
 * Error the failure reason.
 */
package com.elletix.wollight.domain.usecase

import com.elletix.wollight.model.Device
import com.elletix.wollight.network.LanScanFailure

/**
 * State emitted by the LAN scan flow.
 */
sealed class LanScanState {
    data class Progress(val count: Int, val total: Int) : LanScanState()
    data class Result(val devices: List<Device>) : LanScanState()
    data class Error(val reason: LanScanFailure) : LanScanState()
}
