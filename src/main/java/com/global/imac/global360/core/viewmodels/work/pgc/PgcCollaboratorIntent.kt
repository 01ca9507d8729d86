/*
 * Lists the actions the collaborator screen can send. Because the class is sealed, a when over
 * these cases can be exhaustive without an else branch.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import java.util.Date

sealed class PgcCollaboratorIntent {
    data object UpdateWorkStatus: PgcCollaboratorIntent()
    data class ChangeDate(
        val date: Date,
    ): PgcCollaboratorIntent()
    data class ChangeCollaboratorActivityFilter(
        val status: ActivityStatusCatalog
    ): PgcCollaboratorIntent()
    /**
     * Pairs one activity id with the status it should move to, so each intent targets a single
     * activity.
     */
    data class UpdateActivity(
        val activityId: Long,
        val toStatusCatalog: ActivityStatusCatalog
    ): PgcCollaboratorIntent()

    data class SendSubActivityToEvaluation(
        val subActivityId : Long
    ): PgcCollaboratorIntent()

    data object ClearTypeMessageContext: PgcCollaboratorIntent()

}
