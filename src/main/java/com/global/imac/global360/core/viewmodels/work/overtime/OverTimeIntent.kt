/*
 * Represents each request a caller can make of the overtime logic as a typed value, so a handler
 * can match them exhaustively with when.
 */
package com.global.imac.global360.core.viewmodels.work.overtime

import com.global.imac.global360.domain.models.overtime.CatalogReasonModel
import com.global.imac.global360.domain.models.overtime.OverTimeScheduleModel
import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel
import java.time.LocalDate

sealed class OverTimeIntent {

    data class Initial(val branches: Boolean) : OverTimeIntent()

    /**
     * Dates arrive as LocalDate here, whereas RequestDaySupport takes its start and end dates as
     * strings.
     */
    data class LoadHistoricalData(val startDate: LocalDate, val endDate: LocalDate) : OverTimeIntent()

    /**
     * Identifies collaborator, reason and branch by raw ids; otherReason defaults to null so
     * callers may omit it.
     */
    data class RequestDaySupport(
        val collaboratorId360: String,
        val startDate: String,
        val endDate: String,
        val reasonId: Int,
        val branchId: Int,
        val otherReason: String? = null
    ) : OverTimeIntent()

    data class GetSchedulesFromApplicant(
        val applicant: OvertimeApplicantModel,
        val date: LocalDate
    ) : OverTimeIntent()

    data class GetOvertimeState(
        val applicant: OvertimeApplicantModel,
        val schedule: OverTimeScheduleModel
    ) : OverTimeIntent()

    /**
     * Unlike RequestDaySupport, otherReason has no default here or in RequestWorkBreak, so every
     * caller must pass it, even as null.
     */
    data class RequestOvertime(
        val applicant: OvertimeApplicantModel,
        val reason: CatalogReasonModel,
        val schedule: OverTimeScheduleModel,
        val hoursAmount: Int,
        val otherReason: String?,
        val date: LocalDate
    ) : OverTimeIntent()

    data class RequestWorkBreak(
        val applicant: OvertimeApplicantModel,
        val reason: CatalogReasonModel,
        val schedule: OverTimeScheduleModel,
        val otherReason: String?
    ) : OverTimeIntent()

    object ClearMessageContext : OverTimeIntent()
}
