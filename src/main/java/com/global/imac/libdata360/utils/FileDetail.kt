package com.global.imac.libdata360.utils

import android.net.Uri

/**
 * What is known of a picked or captured file without reading it: its uri, size in bytes (0 when
 * the provider gives none), lowercase extension without the dot ("" when unknown) and display
 * name.
 */
data class FileDetail(
    val uri: Uri,
    val size: Long,
    val extension: String,
    val displayName: String
) {
    /**
     * The file's name as the user picked it, i.e. its display name.
     */
    val originalName: String
        get() = displayName
}
