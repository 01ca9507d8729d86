/*
 * Immutable snapshot of a screen's state for overtime requests: a loading flag, a close flag, a
 * message context, a week range, catalog and applicant lists, an optional overtime state, and one
 * error flag for each of four loads. Being a data class, it is updated by producing altered copies
 * with copy rather than by mutation.
 */
package com.global.imac.global360.core.viewmodels.work.overtime

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.overtime.CatalogBranchModel
import com.global.imac.global360.domain.models.overtime.CatalogReasonModel
import com.global.imac.global360.domain.models.overtime.OverTimeScheduleModel
import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel
import com.global.imac.global360.domain.models.overtime.over.OvertimeStateModel
import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestType
import java.time.LocalDate

/**
 * Defaults are evaluated per construction, so a state built without week spans a single day, the
 * current date as both start and end; lists start empty and overtimeState starts null.
 */
data class RequestsModuleState(
    val isLoading: Boolean = false,
    val canClose: Boolean = false,
    val week: Pair<LocalDate, LocalDate> = Pair(LocalDate.now(), LocalDate.now()),
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val reasons: List<CatalogReasonModel> = emptyList(),
    val branches: List<CatalogBranchModel> = emptyList(),
    val applicants: List<OvertimeApplicantModel> = emptyList(),
    val schedules: List<OverTimeScheduleModel> = emptyList(),
    val overTimeRequestType: List<OverTimeRequestType> = emptyList(),
    val overtimeState: OvertimeStateModel? = null,
    val hasErrorLoadApplicants: Boolean = false,
    val hasErrorLoadBranches: Boolean = false,
    val hasErrorLoadReasons: Boolean = false,
    val hasErrorLoadSchedules: Boolean = false,
)
