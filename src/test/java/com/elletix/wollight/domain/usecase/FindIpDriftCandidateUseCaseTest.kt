/*
 * Checks how the use case matches a device's MAC against scanned devices. Spellings of the same
 * MAC count as equal, and results are grouped by distinct IP: one gives Found, none gives None,
 * two give Ambiguous.
 */
package com.elletix.wollight.domain.usecase

import com.elletix.wollight.model.Device
import org.junit.Assert.assertEquals
import org.junit.Test

class FindIpDriftCandidateUseCaseTest {
    private val find = FindIpDriftCandidateUseCase()
    private fun dev(ip: String, mac: String?) = Device(name = ip, ipAddress = ip, macAddress = mac)
    private val pc = dev("10.0.0.5", "AA:BB:CC:DD:EE:FF")
    private val other = dev("10.0.0.7", "11:22:33:44:55:66")

    @Test
    fun foundForOneOtherIpCountingDuplicatesOnce() {
        // other has a different MAC and .9 has none. The two .8 entries spell the same MAC
        // differently, but they count as one IP.
        val moved = listOf(other, dev("10.0.0.9", null), dev("10.0.0.8", "aa-bb-cc-dd-ee-ff"), dev("10.0.0.8", "aabbccddeeff"))
        assertEquals(IpDriftCandidate.Found("10.0.0.8"), find(pc, moved))
    }

    @Test
    fun noneWhenNothingToPropose() {
        // The only match is at the device's own IP, so nothing is proposed. A device or scan entry
        // without a MAC, or with a partial one, never matches, even against the identical string.
        assertEquals(IpDriftCandidate.None, find(pc, listOf(other, dev("10.0.0.5", "aa:bb:cc:dd:ee:ff"))))
        assertEquals(IpDriftCandidate.None, find(pc, listOf(other)))
        assertEquals(IpDriftCandidate.None, find(dev("10.0.0.5", null), listOf(dev("10.0.0.8", null))))
        assertEquals(IpDriftCandidate.None, find(dev("10.0.0.5", "AA:BB:CC"), listOf(dev("10.0.0.8", "AA:BB:CC"))))
    }

    @Test
    fun ambiguousForTwoIps() {
        // The same MAC at both .8 and .9 leaves no single IP to propose.
        val twice = listOf(dev("10.0.0.8", "AA:BB:CC:DD:EE:FF"), other, dev("10.0.0.9", "aa-bb-cc-dd-ee-ff"))
        assertEquals(IpDriftCandidate.Ambiguous, find(pc, twice))
    }
}
