@file:JvmName("FileMessageEntityKt")

package com.global.imac.libdata360.data.local.room.entitites.chat.message

import com.global.imac.libdata360.data.repositories.claro360.chat.responses.FileMessageResponse
import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile

/**
 * Reverse of toFileChatMessageModel. An id of 0 means the file was never stored, so it is left
 * null for Room to assign; type and status are stored by their enum names.
 */
fun FileChatMessageModel.toFileMessageEntity(messageId: Long): FileMessageEntity =
    FileMessageEntity(
        id = id.takeIf { it != 0L },
        messageId = messageId,
        url = urlFile,
        typeFile = type.name,
        name = nameFile,
        size = size,
        duration = durationInSeconds,
        extension = extension,
        uriFileLocal = uriLocalFile?.toString(),
        originalUriFile = originalUriFile,
        totalBytes = totalBytes,
        currentBytes = currentBytes,
        indeterminate = indeterminate,
        percentage = percentage,
        status = statusFile.name,
    )

/**
 * A file received from the server belongs to the stored message idMessageDown and starts as not
 * downloaded. A size that is not a number is stored as null.
 */
fun FileMessageResponse.toFileMessageEntity(
    idMessageDown: Long,
    duration: Long?,
    typeFile: TypeFileOfMessageModel,
): FileMessageEntity =
    FileMessageEntity(
        messageId = idMessageDown,
        url = url.orEmpty(),
        typeFile = typeFile.name,
        name = name,
        size = size?.toLongOrNull(),
        duration = duration,
        extension = extension,
        status = StatusFile.NOT_DOWNLOADED.name,
    )
