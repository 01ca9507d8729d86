/*
 * Maps a domain file chat message onto the request body, and JvmName fixes the Java class name
 * that holds this extension function.
 */
@file:JvmName("FileMessageRequestKt")

package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.global.imac.libdata360.domain.models.chat.FileChatMessageModel

/**
 * Purpose: Transform object FileChatMessageModel from domain layer to FileMessageRequest
 */
fun FileChatMessageModel.toFileMessageRequest(): FileMessageRequest {
    // size is passed through toString because the request keeps every field, size included, as a
    // String.
    return FileMessageRequest(
            url = urlFile,
            name = nameFile,
            size = size.toString(),
            extension = extension
    )
}
