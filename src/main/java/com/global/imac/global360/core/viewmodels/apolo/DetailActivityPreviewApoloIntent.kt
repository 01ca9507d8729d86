package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum

/**
 * Intents del ViewModel para el detalle/preview de actividad APOLO.
 */
sealed class DetailActivityPreviewApoloIntent {
    /** Carga la actividad por ID */
    data class LoadActivity(val activityId: Long) : DetailActivityPreviewApoloIntent()

    /** Alterna expansión de una subactividad */
    data class ToggleSubActivityExpand(val subactivityId: Long) : DetailActivityPreviewApoloIntent()

    /** Cambia el filtro de estado de subactividades */
    data class SelectSubActivitiesFilter(val filter: FilterActivityStatusApoloEnum) : DetailActivityPreviewApoloIntent()

    /** Carga más subactividades (paginación) */
    data object LoadMoreSubActivities : DetailActivityPreviewApoloIntent()

    /** Limpia el mensaje de contexto */
    data object ClearMessageContext : DetailActivityPreviewApoloIntent()
}
