package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * A collaborator with their activity totals grouped by activity type and then by status.
 */
data class GetAllCollaboratorsWithActivitiesResponse(
    @SerializedName("id360")
    val id360: Long? = null,
    @SerializedName("nombre")
    val firstName: String? = null,
    @SerializedName("apellido_paterno")
    val lastName: String? = null,
    @SerializedName("apellido_materno")
    val middleName: String? = null,
    @SerializedName("numero_nomina")
    val payrollNumber: Long? = null,
    @SerializedName("en_jornada")
    val isInWorkingDay: Boolean? = null,
    @SerializedName("tipos_actividad")
    val activityTypes: List<CollaboratorActivityTypeResponse>? = null
)
