/*
 * Carries one price change record: its branch, department, date, responsible user, optional
 * placement and validation users, and counts of price changes and their validation results.
 */
package com.global.imac.libdata360.domain.models.apolo

data class PriceChangeRegisterApoloModel(
    val id: Long,

    val branchId: String,
    val branch: String,

    val departmentId: Long,
    val department: String,

    val date: String,

    val activityId: Long,
    val assignmentActivityId: Long?,
    val placementActivityId: Long?,
    val validationActivityId: Long?,

    val responsible: PriceChangeUserApoloModel,
    val placement: PriceChangeUserApoloModel?,
    val validation: PriceChangeUserApoloModel?,

    val countPriceChanges: Int,
    val countPriceChangesWithValidations: Int,
    val correctlyValidatedPriceChanges: Int,
    val incorrectlyValidatedPriceChanges: Int
)
