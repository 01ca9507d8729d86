/*
 * Holds one cash register request as Gson reads it from JSON, with its branch, active status and
 * its history of traceability entries.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a JSON key that is absent leaves that field
 * null.
 */
data class CashRegisterRequestResponse(
  @SerializedName("id") val id: Long? = null,
  @SerializedName("createdAt") val createdAt: String? = null,
  @SerializedName("id360") val id360: Long? = null,
  @SerializedName("branchId") val branchId: String? = null,
  @SerializedName("activeStatusId") val activeStatusId: Long? = null,
  @SerializedName("traceability") val traceability: List<GetCashRegisterTraceabilityResponse>? = null

)
