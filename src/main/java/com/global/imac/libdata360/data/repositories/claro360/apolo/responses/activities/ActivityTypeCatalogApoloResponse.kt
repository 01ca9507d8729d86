/*
 * Gson model for one activity-type catalog entry, holding its name, an active flag and a nullable
 * priority.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities

import com.google.gson.annotations.SerializedName

data class ActivityTypeCatalogApoloResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("activityType") val activityType: String? = null,
    @SerializedName("isActive") val isActive: Boolean = false,
    @SerializedName("priority") val priority: Int? = null
)
