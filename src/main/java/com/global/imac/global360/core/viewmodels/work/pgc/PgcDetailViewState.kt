/*
 * Holds the read-only state of a detail view: loading and overlay flags, detail items,
 * collaborator activities, a KPI type and a message context, each defaulting to an empty or
 * neutral value.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcDetailItem
import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcKpiType
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import java.util.Date

/**
 * currentDate defaults to the time the instance is built, while copy() keeps whatever date it
 * already had.
 */
data class PgcDetailViewState(
    val isLoading: Boolean = false,
    val isLoadingOverlay: Boolean = false,
    val pgcDetails: List<PgcDetailItem> = emptyList(),
    val detailActivities: List<CollaboratorActivityModel> = emptyList(),
    val kpiType: PgcKpiType = PgcKpiType.NO_ACTION,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val currentDate: Date = Date(),
)
