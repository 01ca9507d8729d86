/*
 * Holds the evaluator screen state: date, KPI indicators, collaborator KPI rows, the active
 * activity filter and a message context. Its fields are read-only, so any change needs a new
 * instance, for example through copy().
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.KpiIndicator
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcCollaboratorActivityFilter
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel
import java.util.Date

/**
 * With no arguments it is an empty, not-loading state with filter ALL and no message, dated when
 * it is built.
 */
data class PgcEvaluatorState(
    val isLoading: Boolean = false,
    val currentDate: Date = Date(),
    val kpiIndicators: List<KpiIndicator> = emptyList(),
    val collaborators: List<CollaboratorActivityKpiModel> = emptyList(),
    val collaboratorActivityFilter: PgcCollaboratorActivityFilter = PgcCollaboratorActivityFilter.ALL,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
)
