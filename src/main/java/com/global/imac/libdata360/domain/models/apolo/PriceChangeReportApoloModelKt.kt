/*
 * Converts nullable Apolo price-change response objects into non-null domain models. The report
 * converter is the entry point: it maps the registers and the three metric lists, and every metric
 * item reuses the shared values converter. Missing strings become empty through orEmpty, missing
 * numbers go through orZero and missing lists become empty, so only a few register fields stay
 * nullable in the resulting models.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.PriceChangeBranchMetricApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.PriceChangeCollaboratorMetricApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.PriceChangeDepartmentMetricApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.PriceChangeMetricValuesApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.PriceChangeRegisterApoloResponse
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.pricechanges.PriceChangeReportApoloResponse

/**
 * The receiver may be null, so a branch, department or collaborator without values still gets a
 * metric: every count goes through orZero and compliancePercentage becomes 0.0. The percentage is
 * copied as received and is not recomputed from the validation counts.
 */
fun PriceChangeMetricValuesApoloResponse?.toPriceChangeMetricApoloModel() =
    PriceChangeMetricApoloModel(
        activities = this?.activities.orZero(),
        priceChanges = this?.priceChanges.orZero(),
        requiredValidations = this?.requiredValidations.orZero(),
        correctValidations = this?.correctValidations.orZero(),
        incorrectValidations = this?.incorrectValidations.orZero(),
        compliancePercentage = this?.compliancePercentage ?: 0.0
    )

/**
 * A null report, or a report whose metrics object is null, gives empty lists instead of failing,
 * and getTotal on that result returns EMPTY. Registers and metrics are read separately, so either
 * one can be present without the other.
 */
fun PriceChangeReportApoloResponse?.toPriceChangeReportApoloModel() =
    PriceChangeReportApoloModel(
        registers = this?.registers.orEmpty().map { it.toPriceChangeRegisterApoloModel() },
        branches = this?.metrics?.branches.orEmpty().map { it.toPriceChangeBranchMetricApoloModel() },
        departments = this?.metrics?.branchDepartments.orEmpty().map { it.toPriceChangeDepartmentMetricApoloModel() },
        collaborators = this?.metrics?.collaborators.orEmpty().map { it.toPriceChangeCollaboratorMetricApoloModel() }
    )

/**
 * The branch id is a string and defaults to empty, while department ids elsewhere in this mapping
 * go through orZero.
 */
fun PriceChangeBranchMetricApoloResponse.toPriceChangeBranchMetricApoloModel() =
    PriceChangeBranchMetricApoloModel(
        branchId = branchId.orEmpty(),
        branch = branch.orEmpty(),
        values = values.toPriceChangeMetricApoloModel()
    )

/**
 * Each department row also carries the branch id and branch name from the same response item.
 */
fun PriceChangeDepartmentMetricApoloResponse.toPriceChangeDepartmentMetricApoloModel() =
    PriceChangeDepartmentMetricApoloModel(
        branchId = branchId.orEmpty(),
        branch = branch.orEmpty(),
        departmentId = departmentId.orZero(),
        department = department.orEmpty(),
        values = values.toPriceChangeMetricApoloModel()
    )

/**
 * Collaborator name parts stay flat fields here, whereas registers group the same kind of fields
 * into PriceChangeUserApoloModel.
 */
fun PriceChangeCollaboratorMetricApoloResponse.toPriceChangeCollaboratorMetricApoloModel() =
    PriceChangeCollaboratorMetricApoloModel(
        id360 = id360.orZero(),
        name = name.orEmpty(),
        paternalLastName = paternalLastName.orEmpty(),
        maternalLastName = maternalLastName.orEmpty(),
        payrollNumber = payrollNumber.orZero(),
        values = values.toPriceChangeMetricApoloModel()
    )

/**
 * The responsible user is always built, even when all of its fields are missing. Placement and
 * validation are built only when their id360 is present. For example, placementId360 = null with
 * placementName = "Ana" gives placement = null, and the name is dropped. The three stage activity
 * ids are passed through unchanged and may be null.
 */
fun PriceChangeRegisterApoloResponse.toPriceChangeRegisterApoloModel() =
    PriceChangeRegisterApoloModel(
        id = id.orZero(),
        branchId = branchId.orEmpty(),
        branch = branch.orEmpty(),
        departmentId = departmentId.orZero(),
        department = department.orEmpty(),
        date = date.orEmpty(),
        activityId = activityId.orZero(),
        assignmentActivityId = assignmentActivityId,
        placementActivityId = placementActivityId,
        validationActivityId = validationActivityId,
        responsible = PriceChangeUserApoloModel(
            id360 = id360.orZero(),
            name = name.orEmpty(),
            paternalLastName = paternalLastName.orEmpty(),
            maternalLastName = maternalLastName.orEmpty(),
            payrollNumber = payrollNumber.orZero()
        ),
        placement = placementId360?.let {
            // Inside let, it is the non-null placementId360. Missing name parts become empty
            // strings, and a missing payroll number goes through orZero.
            PriceChangeUserApoloModel(
                id360 = it,
                name = placementName.orEmpty(),
                paternalLastName = placementPaternalLastName.orEmpty(),
                maternalLastName = placementMaternalLastName.orEmpty(),
                payrollNumber = placementPayrollNumber.orZero()
            )
        },
        validation = validationId360?.let {
            // Null when validationId360 is absent; otherwise missing fields default as for
            // placement.
            PriceChangeUserApoloModel(
                id360 = it,
                name = validationName.orEmpty(),
                paternalLastName = validationPaternalLastName.orEmpty(),
                maternalLastName = validationMaternalLastName.orEmpty(),
                payrollNumber = validationPayrollNumber.orZero()
            )
        },
        countPriceChanges = countPriceChanges.orZero(),
        countPriceChangesWithValidations = countPriceChangesWithValidations.orZero(),
        correctlyValidatedPriceChanges = correctlyValidatedPriceChanges.orZero(),
        incorrectlyValidatedPriceChanges = incorrectlyValidatedPriceChanges.orZero()
    )
