/*
 * Holds the collaborator screen state as one immutable value. Being a data class, it can be
 * updated with copy(), and every field has a default, so PgcCollaboratorState() builds a blank
 * state.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.extensions.emptySchedule
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.collaborator.PgcCollaboratorActivityStatusFilter
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import java.util.Date

/**
 * By default, the work day status pairs WorkingDayStatus.Without with a model of empty strings and
 * zeros whose time breakdown has false flags and an empty list. currentDate is taken when the
 * state is created.
 */
data class PgcCollaboratorState(
    val isLoading: Boolean = false,
    val currentDate: Date = Date(),
    val schedule: ScheduleModel = emptySchedule(),
    val workDayStatus: Pair<WorkingDayStatus, StatusWorkingDayModel> = Pair(
        WorkingDayStatus.Without,
        StatusWorkingDayModel(
            "", "", "", "", 0, "", "", "", 0L, "",
            StatusWorkingDayModel.BreakdownOfTimeConnectedModel(
                false, 0, false, 0, "", "", 0L, "", emptyList()
            )
        )
    ),
    val activities: List<CollaboratorActivityModel> = listOf(),
    val activityStatusFilters: List<PgcCollaboratorActivityStatusFilter> = listOf(),
    val typeScreenMessageContext: TypeMessageContext  = TypeMessageContext.None
)
