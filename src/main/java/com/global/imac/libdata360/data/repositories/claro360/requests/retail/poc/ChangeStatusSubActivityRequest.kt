/*
 * Names the subactivity whose status the id360 user changes, plus that user's time zone ID.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import com.google.gson.annotations.SerializedName
import java.util.TimeZone

/**
 * When no timezone is given, it reads the JVM default zone as each instance is built.
 */
data class ChangeStatusSubActivityRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("id_subactividad")
    val subActivityId: Long
)
