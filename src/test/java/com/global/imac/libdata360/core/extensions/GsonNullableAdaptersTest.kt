/*
 * Checks the nullable number adapters. Each adapter is registered for both the boxed and the
 * primitive Java class of its type. A payload whose nullable fields default to null is then read
 * from JSON and written back. Reading covers numbers given as JSON numbers or as text, and inputs
 * that turn into null. Writing covers real values and a null.
 */
package com.global.imac.libdata360.core.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GsonNullableAdaptersTest {

    private data class Payload(
        val count: Int? = null,
        val id: Long? = null,
        val price: Double? = null,
        val primitiveCount: Int = -1
    )

    /**
     * Both registrations are needed because Gson matches adapters by exact class. A Kotlin Int?
     * field is java.lang.Integer, while the non-null Int field is the primitive int.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Double::class.javaObjectType, GsonNullableDoubleAdapter())
        .registerTypeAdapter(Double::class.javaPrimitiveType, GsonNullableDoubleAdapter())
        .registerTypeAdapter(Long::class.javaObjectType, GsonNullableLongAdapter())
        .registerTypeAdapter(Long::class.javaPrimitiveType, GsonNullableLongAdapter())
        .registerTypeAdapter(Int::class.javaObjectType, GsonNullableIntAdapter())
        .registerTypeAdapter(Int::class.javaPrimitiveType, GsonNullableIntAdapter())
        .create()

    @Test
    fun readsNumbersAndNumericText() {
        val p = gson.fromJson("""{"count":"12","id":9007199254740993,"price":"3.5","primitiveCount":4}""", Payload::class.java)
        assertEquals(12, p.count)
        /**
         * 9007199254740993 is 2^53 + 1, which a double cannot hold exactly. Getting it back
         * unchanged shows the long adapter does not parse through a double.
         */
        assertEquals(9007199254740993L, p.id)
        assertEquals(3.5, p.price!!, 0.0)
        assertEquals(4, p.primitiveCount)
    }

    @Test
    fun emptyNullOrInvalidValuesBecomeNull() {
        val p = gson.fromJson("""{"count":"","id":"null","price":"abc","primitiveCount":null}""", Payload::class.java)
        assertNull(p.count)
        assertNull(p.id)
        assertNull(p.price)
        // Gson leaves a primitive field at its default when its adapter gives null.
        assertEquals(-1, p.primitiveCount)
    }

    @Test
    fun wholeDecimalsAreAcceptedForIntegersButFractionsAreNot() {
        assertEquals(3, gson.fromJson("""{"count":3.0}""", Payload::class.java).count)
        assertNull(gson.fromJson("""{"count":3.5}""", Payload::class.java).count)
        // 99999999999 is above Int's maximum of 2147483647, so the int adapter gives null and not
        // a wrapped value.
        assertNull(gson.fromJson("""{"count":99999999999}""", Payload::class.java).count)
        // A JSON object where a number is expected also gives null, and no exception reaches the
        // caller.
        assertNull(gson.fromJson("""{"count":{"x":1}}""", Payload::class.java).count)
    }

    @Test
    fun writesValuesAndNulls() {
        assertEquals("""{"count":1,"id":2,"price":2.5,"primitiveCount":3}""", gson.toJson(Payload(1, 2L, 2.5, 3)))
        // Calling toJson on an adapter directly writes the JSON literal null for a null value.
        assertEquals("null", GsonNullableIntAdapter().toJson(null))
        assertEquals("null", GsonNullableLongAdapter().toJson(null))
        assertEquals("null", GsonNullableDoubleAdapter().toJson(null))
    }
}
