/*
 * Defines the sealed evaluator intents that change the collaborator activity filter or the date,
 * each carrying its new value.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcCollaboratorActivityFilter
import java.util.Date

sealed class PgcEvaluatorIntent{
    data class ChangeCollaboratorActivityFilter(val filter: PgcCollaboratorActivityFilter): PgcEvaluatorIntent()

    data class ChangeDate(val date: Date): PgcEvaluatorIntent()
}
