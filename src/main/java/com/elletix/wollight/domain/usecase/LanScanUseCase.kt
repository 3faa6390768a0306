/*
 * Scans the LAN as a flow: scanner progress is forwarded as it arrives, then each found IP gets a
 * MAC from the ARP resolver and becomes a Device.
 */
package com.elletix.wollight.domain.usecase

import com.elletix.wollight.model.Device
import com.elletix.wollight.network.ArpResolver
import com.elletix.wollight.network.IpScanner
import com.elletix.wollight.network.LanScanException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class LanScanUseCase @Inject constructor(
    private val ipScanner: IpScanner,
    private val arpResolver: ArpResolver,
) {
    operator fun invoke(): Flow<LanScanState> = channelFlow {
        val scanned = try {
            // trySend does not suspend, so progress that cannot be delivered is dropped.
            ipScanner.scan { count, total ->
                trySend(LanScanState.Progress(count, total))
            }
        } catch (e: LanScanException) {
            send(LanScanState.Error(e.reason))
            // Only LanScanException ends in Error; the flow then stops without a Result.
            return@channelFlow
        }

        val devices = scanned.map { (ip, name) ->
            Device(
                ipAddress = ip,
                macAddress = arpResolver.resolve(ip),
                name = name,
            )
        }
        send(LanScanState.Result(devices))
    }
}
