/*
 * Gson model of an overtime applicant; every field is nullable, so keys absent from the JSON leave
 * null.
 */
package com.global.imac.global360.data.repository.claro360.responses.overtime.catalog

import com.google.gson.annotations.SerializedName

data class OvertimeApplicantResponse(
    val id360: String?,
    @SerializedName("nombre")
    val name: String?,
    @SerializedName("apellido_paterno")
    val lastName: String?,
    @SerializedName("apellido_materno")
    val secondLastName: String?,
    @SerializedName("num_nomina")
    val payrollNumber: Long?
)
