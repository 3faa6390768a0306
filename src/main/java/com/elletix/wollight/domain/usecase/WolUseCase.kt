package com.elletix.wollight.domain.usecase

import com.elletix.wollight.model.Device
import com.elletix.wollight.network.WolSender
import com.elletix.wollight.util.MacAddressNormalizer
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class WolUseCase @Inject constructor(private val wolSender: WolSender) {
    /** True when the magic packet was sent; false for a missing or invalid MAC or a send failure. */
    suspend operator fun invoke(device: Device): Boolean {
        val mac = MacAddressNormalizer.normalize(device.macAddress) ?: return false
        return try {
            wolSender.send(mac, device.broadcastAddress, device.port)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}
