package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcAssignItems

/**
 * Vista estado de la lista de actividades sin asignar.
 */
data class PgcActivitiesWithoutAssignViewState(
    val isLoading: Boolean = false,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val activities: List<PgcAssignItems> = listOf(),
)
