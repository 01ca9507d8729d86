/*
 * Gson maps a state-change socket message onto this envelope: type tag, send time string and the
 * state-change payload under "data".
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class SubactivityStateChangedApoloSocketResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("sentAt") val sentAt: String? = null,
    @SerializedName("data") val data: SubactivityStateChangedDataApoloSocketResponse? = null
)
