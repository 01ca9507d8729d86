package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * Totals of one activity type of a collaborator, one entry per status.
 */
data class CollaboratorActivityTypeResponse(
    @SerializedName("id_tipo_actividad")
    val activityTypeId: Int? = null,
    @SerializedName("tipo_actividad")
    val activityType: String? = null,
    @SerializedName("actividades")
    val activities: List<CollaboratorActivityStatusResponse>? = null
)
