/*
 * Describes a file attached to a chat message as four nullable strings, with size carried as text.
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
package com.global.imac.libdata360.data.repositories.claro360.chat.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FileMessageResponse(

    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("size")
    var size: String? = null,
    @Expose
    @SerializedName("extension")
    var extension: String? = null

)
