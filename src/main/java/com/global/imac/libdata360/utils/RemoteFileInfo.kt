package com.global.imac.libdata360.utils

/**
 * Headers of a remote file read without downloading it; each part is null when the server does
 * not say it.
 */
data class RemoteFileInfo(
    val url: String,
    val fileName: String?,
    val mimeType: String?,
    val fileSize: Long?,
    val extension: String?
)
