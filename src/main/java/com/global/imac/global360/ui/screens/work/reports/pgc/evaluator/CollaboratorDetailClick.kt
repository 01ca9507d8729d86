/*
 * Acts as a click callback: whatever model it receives, it calls navigateToDetail with the title
 * "Detalle", the COLLABORATOR kpi type and the id360 of the collaborator captured at construction.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel

internal class CollaboratorDetailClick(
    private val navigateToDetail: (
        String,
        PgcKpiType,
        Long,
    ) -> Unit,
    private val collaborator: CollaboratorActivityKpiModel,
) : Function1<CollaboratorActivityKpiModel, Unit> {

    override fun invoke(model: CollaboratorActivityKpiModel) {
        navigateToDetail("Detalle", PgcKpiType.COLLABORATOR, collaborator.id360)
    }

}
