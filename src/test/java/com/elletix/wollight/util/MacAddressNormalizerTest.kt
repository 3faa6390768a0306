/*
 * Checks that MAC spellings with colons, with dashes, without separators or with padding spaces
 * normalize to upper-case, colon form.
 */
package com.elletix.wollight.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MacAddressNormalizerTest {
    @Test
    fun normalize() {
        for (mac in listOf("aa:bb:cc:0d:ee:ff", "AA-BB-CC-0D-EE-FF", "aAbBcC0deEfF", " aa:bb:cc:0d:ee:ff ")) {
            assertEquals(mac, "AA:BB:CC:0D:EE:FF", MacAddressNormalizer.normalize(mac))
        }
        // Null and blank input, mixed separators, wrong lengths and non-hex digits all give null.
        val bad = listOf(null, "", "  ", "aa:bb-cc:0d:ee:ff", "aa:bb:cc:0d:ee", "aa:bb:cc:0d:ee:ff:00", "aabbcc0deeff0", "gg:bb:cc:0d:ee:ff", "a:bb:cc:0d:ee:fff")
        for (mac in bad) assertNull(mac, MacAddressNormalizer.normalize(mac))
    }
}
