package com.global.imac.global360.data.repository.claro360.responses.overtime.over

import com.global.imac.global360.data.repository.claro360.responses.BaseResponse
import com.global.imac.global360.domain.models.overtime.over.OvertimeStateModel
import com.google.gson.annotations.SerializedName

data class OvertimeStateResponse(
        val error: String? = null, // Mensaje de error generado
        @SerializedName("error_code")
        val errorCode: String? = null, // [Response] contiene el error code si lo hay
        @SerializedName("horas_dobles")
        val doubleHours: Int? = null,
        @SerializedName("horas_triples")
        val tripleHours: Int? = null,
        @SerializedName("horas_permitidas_sucursal")
        val allowedHoursBranch: Int? = null,
        @SerializedName("horas_usuario")
        val userHours: Int? = null,
        @SerializedName("horas_sucursal")
        val branchHours: Int? = null,
        @SerializedName("porcentaje_horas_extras_adicional")
        val additionalOvertimePercentage: Int? = null

) : BaseResponse()

// Missing numeric values are mapped to -1
fun OvertimeStateResponse.toDomain() = OvertimeStateModel(error = error,
        errorCode = errorCode,
        doubleHours = doubleHours ?: -1,
        tripleHours = tripleHours ?: -1,
        allowedHoursBranch = allowedHoursBranch ?: -1,
        userHours = userHours ?: -1,
        branchHours = branchHours ?: -1,
        additionalOvertimePercentage = additionalOvertimePercentage ?: -1)
