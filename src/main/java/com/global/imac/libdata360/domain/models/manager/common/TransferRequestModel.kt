package com.global.imac.libdata360.domain.models.manager.common

import com.global.imac.libdata360.domain.models.common.FileDirectory

/**
 * fileId is the chat message id as text; sizeBytes, subpath and fileDirectory may be null.
 */
data class TransferRequestModel(
    val fileId: String,             // id del FileChatMessageModel como String
    val fileName: String,           // nameFile - nombre del fichero
    val remoteUrl: String,          // urlFile - url del fichero
    val sizeBytes: Long?,           // totalBytes - tamanyo en bytes

    val subpath: String?,

    val fileDirectory: FileDirectory?
)
