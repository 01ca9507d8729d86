/*
 * Holds the body Gson serializes to assign placement pricing for an activity to a collaborator.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

/**
 * The timeZone default is evaluated at each construction, so every instance takes the current zone
 * unless the caller passes one.
 */
data class AssignPlacementPricingRequest(
    @SerializedName("activityId")
    val activityId: Long,
    @SerializedName("id360")
    val id360: String,
    @SerializedName("collaboratorId360")
    val collaboratorId360: String,
    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent()
)
