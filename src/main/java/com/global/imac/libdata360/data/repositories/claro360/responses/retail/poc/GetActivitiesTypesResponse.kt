package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * One entry of the activity type catalog.
 */
data class GetActivitiesTypesResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null
)
