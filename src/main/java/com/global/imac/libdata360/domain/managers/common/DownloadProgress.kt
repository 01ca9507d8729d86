/*
 * Pairs a download's current and total byte counts as one value.
 */
package com.global.imac.libdata360.domain.managers.common

data class DownloadProgress(
    val currentBytes: Long,
    val totalBytes: Long
)
