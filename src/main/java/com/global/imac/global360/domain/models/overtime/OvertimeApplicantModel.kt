/*
 * Holds an overtime applicant and builds a two-line label from the name parts and payroll number.
 */
package com.global.imac.global360.domain.models.overtime

data class OvertimeApplicantModel(
    val id360 : String,
    val name: String,
    val lastName: String,
    val secondLastName: String,
    val payrollNumber: Long
){
    val displayName: String
        get() = "$name $lastName $secondLastName \n Nomina: $payrollNumber"
}
