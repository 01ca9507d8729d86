/*
 * Changes the id360 user's working-day status, tagged with a time zone ID.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * By default, timezone is the device zone at construction.
 */
data class ChangeStatusWorkingDayRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id
)
