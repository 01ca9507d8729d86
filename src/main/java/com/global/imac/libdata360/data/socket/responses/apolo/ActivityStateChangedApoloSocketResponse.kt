/*
 * Models a socket message as a type tag, a send-time string and a nested payload, each nullable so
 * absent keys stay null.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class ActivityStateChangedApoloSocketResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sentAt")
    val sentAt: String? = null,
    @SerializedName("data")
    val data: ActivityStateChangedDataApoloSocketResponse? = null
)
