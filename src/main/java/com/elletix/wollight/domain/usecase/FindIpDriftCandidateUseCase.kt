package com.elletix.wollight.domain.usecase

import com.elletix.wollight.model.Device
import com.elletix.wollight.util.MacAddressNormalizer
import javax.inject.Inject

class FindIpDriftCandidateUseCase @Inject constructor() {

    /**
     * Finds the IP that [registered]'s MAC address currently has in [scanResults].
     * This method performs no I/O itself.
     *
     * Missing MAC data for [registered] yields [IpDriftCandidate.None] —
     * "cannot search", not an ambiguity diagnosis of [scanResults] itself.
     */
    operator fun invoke(registered: Device, scanResults: List<Device>): IpDriftCandidate {
        val targetMac = MacAddressNormalizer.normalize(registered.macAddress)
            ?: return IpDriftCandidate.None

        // Scan entries without a normalizable MAC are skipped. distinct() merges duplicate rows
        // for the same MAC and IP into one candidate.
        val candidateIps = scanResults
            .mapNotNull { device ->
                MacAddressNormalizer.normalize(device.macAddress)?.let { it to device.ipAddress }
            }
            .filter { (mac, _) -> mac == targetMac }
            .map { (_, ip) -> ip }
            .distinct()

        return when (candidateIps.size) {
            0 -> IpDriftCandidate.None
            1 -> {
                val candidateIp = candidateIps.first()
                // A single match at the registered IP means no drift, so it is None rather than
                // Found.
                if (candidateIp == registered.ipAddress) {
                    IpDriftCandidate.None
                } else {
                    IpDriftCandidate.Found(candidateIp)
                }
            }
            else -> IpDriftCandidate.Ambiguous
        }
    }
}
