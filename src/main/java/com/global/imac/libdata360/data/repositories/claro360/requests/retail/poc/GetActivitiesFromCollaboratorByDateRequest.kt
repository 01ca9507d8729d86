/*
 * Gson request body asking for a collaborator's activities on one date; the trazabilidad flag has
 * no default and must be passed.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import android.icu.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * The timezone default comes from android.icu.util.TimeZone and is read at construction.
 */
data class GetActivitiesFromCollaboratorByDateRequest(
    @SerializedName("id360")
    val id360: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id,
    @SerializedName("trazabilidad")
    val isTraceabilityEnabled: Boolean
)
