/*
 * Gson reads a new-activity socket message into this envelope: its type tag, send time string and
 * activity payload.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class NewActivityApoloSocketResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("sentAt") val sentAt: String? = null,
    @SerializedName("data") val data: NewActivityDataApoloSocketResponse? = null
)
