/*
 * Checks the null-to-zero helpers, text-to-number conversion, the megabyte-to-byte factor, and the
 * string emptiness and prefix checks on small fixed inputs.
 */
package com.global.imac.libdata360.core.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NumberAndStringExtTest {

    @Test
    fun orZero_givesZeroForNull() {
        assertEquals(0, (null as Int?).orZero())
        assertEquals(0L, (null as Long?).orZero())
        assertEquals(0.0, (null as Double?).orZero(), 0.0)
        assertEquals(5L, (5L as Long?).orZero())
    }

    @Test
    fun toLongOrZero_readsNumbersAndText() {
        assertEquals(42L, "42".toLongOrZero())
        assertEquals(0L, "abc".toLongOrZero())
        assertEquals(0L, (null as String?).toLongOrZero())
        assertEquals(9L, (9 as Int?).toLongOrZero())
        assertEquals(0L, (null as Long?).toLongOrZero())
        assertEquals(12, "12".toIntOrZero())
        // 1.5 is not integer text, so toIntOrZero gives 0 and does not truncate to 1.
        assertEquals(0, "1.5".toIntOrZero())
    }

    @Test
    fun mbToBytes_usesBinaryMegabytes() {
        // 2 × 1024 × 1024 = 2,097,152, so a megabyte here is 1024 × 1024 bytes, not one million.
        assertEquals(2_097_152L, 2L.mbToBytes())
    }

    @Test
    fun emptinessChecks() {
        assertTrue("a".isNoEmptyOrNull())
        assertFalse("".isNoEmptyOrNull())
        assertFalse((null as String?).isNoEmptyOrNull())
        assertTrue((null as String?).isEmptyOrNull())
        // A blank but non-empty string counts as not empty, so the check does no trimming.
        assertFalse(" ".isEmptyOrNull())
        assertTrue("https://store/x" startsWithOrFalse "https://store")
        assertFalse((null as String?) startsWithOrFalse "https://store")
    }
}
