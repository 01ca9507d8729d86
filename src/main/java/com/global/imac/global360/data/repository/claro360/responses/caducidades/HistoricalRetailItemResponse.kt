/*
 * Gson model for one historical retail entry. Properties without @SerializedName are read from
 * JSON keys that match their own names, the others come from Spanish keys, and each value stays
 * null when its key is absent.
 */
package com.global.imac.global360.data.repository.claro360.responses.caducidades

import com.google.gson.annotations.SerializedName

data class HistoricalRetailItemResponse(
    val id360s: String? = null,
    val message: String? = null,
    val title: String? = null,
    val url: String? = null,

    @SerializedName("idrol")
    val idRole: String? = null,

    val ids: Int? = null,
    @SerializedName("fecha")
    val date: String? = null,
    @SerializedName("hora")
    val time: String? = null,
    @SerializedName("puntos")
    val points: Int? = null
)
