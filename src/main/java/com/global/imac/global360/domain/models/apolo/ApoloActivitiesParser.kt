/*
 * Turns raw text into an ApoloActivitiesResponse, tolerating unknown keys and lenient syntax, and
 * unwrapping text that was serialized twice.
 */
package com.global.imac.global360.domain.models.apolo

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object ApoloActivitiesParser {
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun fromStringified(raw: String): ApoloActivitiesResponse {
        val trimmed = raw.trim()
        // Input wrapped in quotes is first decoded as a JSON string, which recovers the inner JSON
        // text.
        val payload = if (trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            json.decodeFromString(String.serializer(), trimmed)
        } else {
            trimmed
        }
        return json.decodeFromString(ApoloActivitiesResponse.serializer(), payload)
    }
}
