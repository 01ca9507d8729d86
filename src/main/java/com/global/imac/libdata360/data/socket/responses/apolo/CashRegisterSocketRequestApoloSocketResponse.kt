/*
 * Holds the identifiers and creation time of a cash register request, decoded by Gson from a
 * socket payload.
 */
package com.global.imac.libdata360.data.socket.responses.apolo

import com.google.gson.annotations.SerializedName

/**
 * createdAt stays a raw string, and any missing key leaves its property null.
 */
data class CashRegisterSocketRequestApoloSocketResponse(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("createdAt") val createdAt: String? = null,
        @SerializedName("id360") val id360: Long? = null,
        @SerializedName("branchId") val branchId: String? = null
)
