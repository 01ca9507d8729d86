/*
 * Flattens an applicant response into OvertimeApplicantModel: toString turns each null string into
 * the text "null", and a null payroll number becomes -1L.
 */
@file:JvmName("OvertimeApplicantResponseKt")

package com.global.imac.global360.data.repository.claro360.responses.overtime.catalog

import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel

fun OvertimeApplicantResponse.toDomain(): OvertimeApplicantModel = OvertimeApplicantModel(
    id360 = id360.toString(),
    name = name.toString(),
    lastName = lastName.toString(),
    secondLastName = secondLastName.toString(),
    payrollNumber = payrollNumber ?: -1L
)
