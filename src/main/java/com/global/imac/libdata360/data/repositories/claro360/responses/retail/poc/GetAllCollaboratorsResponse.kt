package com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc

import com.google.gson.annotations.SerializedName

/**
 * A collaborator under the boss, and whether their working day is running.
 */
data class GetAllCollaboratorsResponse(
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
    val isInWorkingDay: Boolean? = null
)
