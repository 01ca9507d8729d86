/*
 * Wraps the list of cash register requests returned by a query and adds the common fields
 * inherited from Base360Response.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.cashregister

import com.global.imac.libdata360.data.repositories.claro360.bases.Base360Response
import com.google.gson.annotations.SerializedName

data class GetCashRegisterRequestsResponse(
  @SerializedName("data") val data: List<CashRegisterRequestResponse>? = null
): Base360Response()
