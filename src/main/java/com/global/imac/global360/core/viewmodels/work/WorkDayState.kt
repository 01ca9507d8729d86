package com.global.imac.global360.core.viewmodels.work

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.WorkDayProgress
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import com.global.imac.libdata360.utils.PermissionUtils

import java.time.Duration

import kotlin.Pair

/**
 *   Models
 * */
data class WorkDayState(
    val isLoading: Boolean = false,

    val statusWorkingDayModel: StatusWorkingDayModel? = null,
    val workDayState: WorkingDayStatus = WorkingDayStatus.Without,
    val pause: WorkDayPause? = null,
    val workDayProgress: WorkDayProgress = WorkDayProgress(
        0f,
        Duration.ZERO,
        Duration.ZERO,
        Duration.ZERO
    ),
    val startWorkTime: Pair<String, String>? = null,
    val endWorkTime: Pair<String, String>? = null,

    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val typePermission: PermissionUtils.TypePermission? = null
) {
}
