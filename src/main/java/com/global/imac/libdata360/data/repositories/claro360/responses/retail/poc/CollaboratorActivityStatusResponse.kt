package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * How many activities of a type are in one status.
 */
data class CollaboratorActivityStatusResponse(
    @SerializedName("id_estado")
    val stateId: Int? = null,
    @SerializedName("estado")
    val state: String? = null,
    @SerializedName("total")
    val total: Int? = null
)
