/*
 * Maps a chat file message to a TransferRequestModel, turning its id into a string and copying
 * name, URL and size.
 */
@file:JvmName("TransferRequestModelKt")

package com.global.imac.libdata360.domain.models.manager.common

import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.common.FileDirectory

/**
 * Omitted subpath and fileDirectory arguments stay null in the resulting request.
 */
fun FileChatMessageModel.toTransferRequestModel(subpath: String? = null, fileDirectory: FileDirectory? = null) =
    TransferRequestModel(
        fileId = this.id.toString(),
        fileName = this.nameFile,
        remoteUrl = this.urlFile,
        sizeBytes = this.totalBytes,
        subpath = subpath,
        fileDirectory = fileDirectory
    )
