/*
 * Gson model of a branch catalog entry; branch is read from JSON key sucursal.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.catalog

import com.google.gson.annotations.SerializedName

data class CatalogBranchResponse(
    val id: Int?,
    @SerializedName("sucursal")
    val branch: String?
)
