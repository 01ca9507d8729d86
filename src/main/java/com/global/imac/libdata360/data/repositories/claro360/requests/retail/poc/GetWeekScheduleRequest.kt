/*
 * Gson request body carrying a textual id360 and a time zone ID sent under the key timezone.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import android.icu.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * The default zone ID comes from android.icu.util.TimeZone, not java.util, and is read for each
 * instance.
 */
data class GetWeekScheduleRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timeZone: String = TimeZone.getDefault().id
)
