/*
 * Carries overtime hour counts and limits with optional error text and code, and computes nothing
 * itself.
 */
package com.global.imac.global360.domain.models.overtime.over

data class OvertimeStateModel(
    val error: String?,
    val errorCode: String?,
    val doubleHours: Int,
    val tripleHours: Int,
    val allowedHoursBranch: Int,
    val userHours: Int,
    val branchHours: Int,
    val additionalOvertimePercentage: Int
)
