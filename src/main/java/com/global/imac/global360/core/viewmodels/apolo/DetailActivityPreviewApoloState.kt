package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApolo
import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.SubactivityApoloModel

/**
 * Estado de la pantalla de detalle/preview de actividad APOLO.
 */
data class DetailActivityPreviewApoloState(
    val activity: ActivityApoloModel? = null,
    val subActivities: List<SubactivityApoloModel> = emptyList(),
    val loadedSubActivitiesCount: Int = 0,
    val filters: List<FilterActivityStatusApolo> = emptyList(),
    val selectedFilterStatus: FilterActivityStatusApoloEnum = FilterActivityStatusApoloEnum.ALL,
    val isLoading: Boolean = false,
    val isLoadingSubActivities: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    val expandedSubActivityId: Long? = null
)
