/*
 * Describes one file attached to a chat message: its id, name, size, extension, remote URL,
 * optional local Uri, media type and download status, plus progress fields (totalBytes,
 * currentBytes, indeterminate, percentage) that are kept as given. The companion factory builds a
 * neutral placeholder.
 */
package com.global.imac.libdata360.domain.models.chat

import android.net.Uri
import com.global.imac.libdata360.domain.models.chat.enums.TypeFileOfMessageModel
import com.global.imac.libdata360.domain.models.common.enums.StatusFile

data class FileChatMessageModel(
    val id: Long,
    val nameFile: String,
    val size: Long,
    val extension: String,
    val urlFile: String,
    val uriLocalFile: Uri?,
    val durationInSeconds: Long = 0L,
    val type: TypeFileOfMessageModel,
    val statusFile: StatusFile,
    val originalUriFile: String? = null,
    val totalBytes: Long,
    val currentBytes: Long,
    val indeterminate: Boolean,
    val percentage: Int
){
    companion object{
        /**
         * The placeholder has blank strings, zero counts and null Uris, with the DOCUMENT type and
         * NOT_DOWNLOADED status, so callers can hold a non-null value before real data exists.
         */
        fun empty(): FileChatMessageModel = FileChatMessageModel(
            id = 0L,
            nameFile = "",
            size = 0L,
            extension = "",
            urlFile = "",
            uriLocalFile = null,
            durationInSeconds = 0L,
            type = TypeFileOfMessageModel.DOCUMENT,
            statusFile = StatusFile.NOT_DOWNLOADED,
            originalUriFile = null,
            totalBytes = 0L,
            currentBytes = 0L,
            indeterminate = false,
            percentage = 0
        )
    }
}
