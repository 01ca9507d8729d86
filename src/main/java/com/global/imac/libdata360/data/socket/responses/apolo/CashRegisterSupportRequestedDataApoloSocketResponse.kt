/*
 * Holds the "data" object of a support-request message: the requester's numeric id plus nested
 * branch and request objects, each left null when its key is absent.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

data class CashRegisterSupportRequestedDataApoloSocketResponse(
    @SerializedName("requesterId360") val requesterId360: Long? = null,
    @SerializedName("branch") val branch: CashRegisterBranchApoloSocketResponse? = null,
    @SerializedName("request") val request: CashRegisterSocketRequestApoloSocketResponse? = null
)
