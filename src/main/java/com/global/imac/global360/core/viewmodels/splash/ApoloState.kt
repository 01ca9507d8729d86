/*
 * Holds an immutable snapshot of feature flags, the activity list, filter options, loading status
 * and a message context; new values can be produced with the data class copy().
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.apolo.activity.ActivityFilterStatus
import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

/**
 * Every flag starts false except requiredToSync, which starts true; both lists start empty and the
 * selected filter starts at ALL.
 */
data class ApoloState(
    val hasApolo: Boolean = false,
    val hasSubstituteManagement: Boolean = false,
    val hasReportChangePrice: Boolean = false,
    val hasReportsCollaborators: Boolean = false,

    val hasActivities: Boolean = false,
    val requiredToSync: Boolean = true,
    val isLoading: Boolean = false,
    val activities: List<ActivityApoloModel> = emptyList(),
    val filters: List<ActivityFilterStatus> = emptyList(),
    val selectedFilterStatus: FilterActivityStatus = FilterActivityStatus.ALL,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
)
