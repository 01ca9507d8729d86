package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * One entry of the activity status catalog.
 */
data class GetActivitiesStatusResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("estado")
    val status: String
)
