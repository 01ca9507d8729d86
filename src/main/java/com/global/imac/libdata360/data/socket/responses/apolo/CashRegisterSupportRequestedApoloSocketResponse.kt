/*
 * Gson fills this envelope from a socket message, with a type tag, a send time string and the
 * support-request payload under "data".
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class CashRegisterSupportRequestedApoloSocketResponse(
    @SerializedName("type") val type: String? = null,
    @SerializedName("sentAt") val sentAt: String? = null,
    @SerializedName("data") val data: CashRegisterSupportRequestedDataApoloSocketResponse? = null
)
