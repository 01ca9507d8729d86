package com.global.imac.libdata360.domain.models.manager.common

import com.global.imac.libdata360.domain.models.common.enums.StatusFile

/**
 * Represents the transient UI state of a file transfer.
 */
data class TransferUiState(
    val fileId: String,
    val fileName: String,
    val state: StatusFile,

    val fileUri: String? = null,

    val percent: Int = 0,
    val bytesDownloaded: Long = 0L,
    val totalBytes: Long = 0L,

    val speedBytesPerSec: Long = 0L,

    val errorMessage: String? = null,
)
