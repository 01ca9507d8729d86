/*
 * Gson model of a reason catalog entry; reason is read from JSON key razon.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.catalog

import com.google.gson.annotations.SerializedName

data class CatalogReasonResponse(
    val id: Int?,
    @SerializedName("razon")
    val reason: String?
)
