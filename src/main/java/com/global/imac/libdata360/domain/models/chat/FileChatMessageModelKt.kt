/*
 * Maps a stored FileMessageEntity row to the FileChatMessageModel domain type, filling null
 * columns with defaults and turning string columns into a Uri and enum values; JvmName fixes the
 * Java class name.
 */
@file:JvmName("FileChatMessageModelKt")

package com.global.imac.libdata360.domain.models.chat

import android.net.Uri
import com.global.imac.libdata360.data.local.room.entitites.chat.message.FileMessageEntity
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile

/**
 * Null numeric columns become 0, a null extension becomes "file", and a null name becomes "File_"
 * plus the current milliseconds, so converting the same nameless row twice can give two names. The
 * Uri is parsed only when uriFileLocal is present.
 */
fun FileMessageEntity.toFileChatMessageModel(): FileChatMessageModel =
    FileChatMessageModel(
        id = this.id ?: 0L,
        nameFile = this.name ?: "File_${System.currentTimeMillis()}",
        size = this.size ?: 0L,
        extension = this.extension ?: "file",
        urlFile = this.url,
        uriLocalFile = this.uriFileLocal?.let { Uri.parse(it) },
        durationInSeconds = this.duration ?: 0L,
        type = TypeFileOfMessageModel.getByName(
            name = this.typeFile
        ),
        statusFile = StatusFile.getByName(
            name = this.status
        ),
        originalUriFile = this.originalUriFile,
        totalBytes = this.totalBytes ?: 0L,
        currentBytes = this.currentBytes ?: 0L,
        indeterminate = this.indeterminate,
        percentage = this.percentage ?: 0,
    )
