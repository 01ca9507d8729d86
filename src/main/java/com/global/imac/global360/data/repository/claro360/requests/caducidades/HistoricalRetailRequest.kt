/*
 * Request body carrying an id360 and a date serialized as "fecha".
 */
package com.global.imac.global360.data.repository.claro360.requests.caducidades

import com.google.gson.annotations.SerializedName

data class HistoricalRetailRequest(val id360: String, @SerializedName("fecha") val date: String)
