/*
 * Pings a device's IP through the ping sender and returns the results as a flow, by default four
 * pings and a 1000 ms timeout.
 */
package com.elletix.wollight.domain.usecase

import com.elletix.wollight.model.Device
import com.elletix.wollight.network.PingResult
import com.elletix.wollight.network.PingSender
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PingUseCase @Inject constructor(
    private val pingSender: PingSender,
) {
    operator fun invoke(device: Device, count: Int = 4, timeoutMs: Long = 1_000L): Flow<PingResult> =
        pingSender.sendPing(device.ipAddress, count, timeoutMs)
}
