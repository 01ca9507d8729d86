/*
 * Gson request body for one activity's subactivities, paged by limit and by an optional afterId
 * that stays null when not given.
 */
package com.global.imac.libdata360.data.repositories.claro360.apolo.requests.activities

import com.global.imac.libdata360.utils.TimeZoneUtils
import com.google.gson.annotations.SerializedName

data class GetSubactivitiesByActivityRequest(
    @SerializedName("activityId")
    val activityId: Long,
    @SerializedName("limit")
    val limit: Int = DEFAULT_LIMIT,
    @SerializedName("afterId")
    val afterId: Long? = null,
    @SerializedName("timezone")
    val timeZone: String = TimeZoneUtils.getCurrent(),
) {
    companion object {
        /**
         * Page size of 30 used whenever callers leave out limit.
         */
        const val DEFAULT_LIMIT = 30
    }
}
