package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * A working day record; keys follow GetStatusWorkingDayResponse. Dates and times stay raw strings.
 */
data class StatusWorkingDayPocResponse(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("id_status")
    val idStatus: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("timezone")
    val timezone: String? = null,
    @SerializedName("date_created")
    val dateCreated: String? = null,
    @SerializedName("time_created")
    val timeCreated: String? = null,
    @SerializedName("date_started")
    val dateStarted: String? = null,
    @SerializedName("time_started")
    val timeStarted: String? = null,
    @SerializedName("date_finished")
    val dateFinished: String? = null,
    @SerializedName("time_finished")
    val timeFinished: String? = null
)
