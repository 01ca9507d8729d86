/*
 * Gson request body for fetching a collaborator's activities; every field has a default, so it can
 * be built with no arguments.
 */
package com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc

import android.icu.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * timeZone is nullable and defaults to the android.icu zone ID, trazabilidad defaults to true, and
 * filtros, paso and ultima_actividad default to null.
 */
data class GetActivityFromCollaboratorRequest (
    @SerializedName("timezone")
    val timeZone: String? = TimeZone.getDefault().id,
    @SerializedName("trazabilidad")
    val traceability : Boolean = true,
    @SerializedName("filtros")
    val activityFilter: ActivityFiltersRequest? = null,
    @SerializedName("paso")
    val maxActivities : Int? = null,
    @SerializedName("ultima_actividad")
    val lastActivity: LastActivityRequest? = null
)
