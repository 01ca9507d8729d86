package com.global.imac.libdata360.domain.models.apolo.catalogs

import java.text.Normalizer
import java.util.Locale

/**
 * Status ID that is never resolved to a catalog entry by ID.
 */
internal const val APOLO_STATUS_ID_UNDEFINED = -1L

/**
 * Matches a normalized human status name against accepted aliases.
 *
 * Matching is exact after normalization (trimmed, accents removed, lowercased).
 */
internal fun matchesStatusName(serverStatus: String, vararg aliases: String): Boolean {
    // A blank input never matches, even against a blank alias.
    if (serverStatus.isBlank()) return false
    val normalized = normalizeStatus(serverStatus)
    return aliases.any { normalizeStatus(it) == normalized }
}

/**
 * NFD splits accented letters into base letter plus combining marks, which the regex removes. For
 * example, " Cancelación " becomes "cancelacion".
 */
private fun normalizeStatus(status: String): String =
    Normalizer.normalize(status.trim(), Normalizer.Form.NFD)
        .replace(Regex("\\p{Mn}+"), "")
        .lowercase()
