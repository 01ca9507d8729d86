package com.global.imac.libdata360.core.extensions

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/**
 * Reads a JSON number, or a number sent as text ("12", " 12 "), and gives null instead of failing
 * for null, "", "null", text that is no number, or a value of another JSON type (which is skipped).
 * For a primitive field a null leaves the field at its default.
 */
private fun JsonReader.nextNumberTextOrNull(): String? =
    when (peek()) {
        JsonToken.NULL -> {
            nextNull()
            null
        }
        JsonToken.NUMBER, JsonToken.STRING -> nextString().trim().takeIf { it.isNotEmpty() && !it.equals("null", true) }
        else -> {
            skipValue()
            null
        }
    }

/**
 * Whole numbers only: "3.0" gives 3, "3.5" and values out of range give null.
 */
private fun String.toWholeBigDecimalOrNull(): BigDecimal? =
    toBigDecimalOrNull()?.takeIf { it.signum() == 0 || it.stripTrailingZeros().scale() <= 0 }

class GsonNullableIntAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Int? {
        val text = reader.nextNumberTextOrNull() ?: return null
        return text.toIntOrNull() ?: runCatching { text.toWholeBigDecimalOrNull()?.intValueExact() }.getOrNull()
    }
}

class GsonNullableLongAdapter : TypeAdapter<Long?>() {
    override fun write(out: JsonWriter, value: Long?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Long? {
        val text = reader.nextNumberTextOrNull() ?: return null
        return text.toLongOrNull() ?: runCatching { text.toWholeBigDecimalOrNull()?.longValueExact() }.getOrNull()
    }
}

class GsonNullableDoubleAdapter : TypeAdapter<Double?>() {
    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Double? =
        reader.nextNumberTextOrNull()?.toDoubleOrNull()
}
