/*
 * Holds an attached file's details as four JSON string fields for a chat message request.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileMessageRequest(
        @Expose @SerializedName("url") val url: String,
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("size") val size: String,
        @Expose @SerializedName("extension") val extension: String
)
