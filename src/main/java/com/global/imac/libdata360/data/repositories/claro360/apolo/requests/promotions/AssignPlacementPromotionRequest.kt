/*
 * Request body that Gson serializes under the annotated JSON keys, carrying an activity id, two
 * 360 ids and a time zone.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.promotions

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

/**
 * If the caller leaves out timeZone, it takes TimeZoneUtils.current when the object is built.
 */
data class AssignPlacementPromotionRequest(
    @SerializedName("activityId")
    val activityId: Long,

    @SerializedName("id360")
    val id360: Long,

    @SerializedName("collaboratorId360")
    val collaboratorId360: Long,

    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.current
)
