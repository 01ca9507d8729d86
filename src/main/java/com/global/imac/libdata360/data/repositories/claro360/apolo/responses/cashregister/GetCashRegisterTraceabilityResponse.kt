/*
 * Describes one status entry in a request's traceability history, which points back to its parent
 * request through requestId.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister

import com.google.gson.annotations.SerializedName

data class GetCashRegisterTraceabilityResponse(

    @SerializedName("id") val id: Long? = null,
    @SerializedName("requestId") val requestId: Long? = null,
    @SerializedName("id360") val id360: Long? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("statusId") val statusId: Long? = null,
    @SerializedName("isActive") val isActive: Boolean = false
)
