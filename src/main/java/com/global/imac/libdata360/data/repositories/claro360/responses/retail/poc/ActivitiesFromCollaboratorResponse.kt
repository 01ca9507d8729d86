/*
 * Gson parses one group of activities that share a type and priority, with each nested element
 * built as an ActivityResponse.
 */
package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null, including the activities list.
 */
data class ActivitiesFromCollaboratorResponse(
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
    @SerializedName("prioridad")
    val priority: Int? = null,
    @SerializedName("actividades")
    val activities: List<ActivityResponse>? = null
)
