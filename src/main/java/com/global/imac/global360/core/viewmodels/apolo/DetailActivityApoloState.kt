/*
 * Snapshot of what the activity detail screen shows: the activity, its subactivities and filters,
 * loading flags, a message, and which subactivity to expand or scroll to. Every field has a
 * default, so calling the constructor with no arguments gives the starting state.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

data class DetailActivityApoloState (
    val activity: ActivityApoloModel? = null,
    val subActivities: List<SubactivityApoloModel> = emptyList(),
    val loadedSubActivitiesCount: Int = 0,
    val filters : List<FilterActivityStatusApolo> = emptyList(),
    val selectedFilterStatus : FilterActivityStatusApoloEnum = FilterActivityStatusApoloEnum.ALL,
    val isLoading: Boolean = false,
    val isLoadingSubActivities: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val lastControl: ActivityApoloControl? = null,
    val successFinished: Boolean = false,
    val expandedSubActivityId: Long? = null,
    val scrollToSubActivityId: Long? = null
)
