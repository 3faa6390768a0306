/*
 * Checks the order of the stale-IP candidate octets and the IPv4 parser's rejection of malformed
 * input.
 */
package com.elletix.wollight.debug

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StaleIpSimulatorTest {
    @Test
    fun candidatesSkipCurrentOctetInOrder() {
        // Starting from 250, the candidates go 253, 252, 251, skip 250 itself, then run down to
        // 244: nine values in all.
        assertEquals(listOf(253, 252, 251, 249, 248, 247, 246, 245, 244), StaleIpSimulator.candidateOctets(250))
    }

    @Test
    fun malformedIpIsRejected() {
        assertArrayEquals(intArrayOf(192, 168, 1, 20), StaleIpSimulator.parseIpv4("192.168.1.20"))
        for (ip in listOf("192.168.1", "1.2.3.4.5", "192.168.1.256", "192.168.1.-1", "192.168.a.1", "")) {
            assertNull(ip, StaleIpSimulator.parseIpv4(ip))
        }
        // A three-part address does not parse, so findStaleIp gives null.
        assertNull(runBlocking { StaleIpSimulator.findStaleIp("127.0.0") })
    }
}
