/*
 * Forwards directly to the view model's observeDateChanges, adding no logic of its own.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

internal fun PgcCollaboratorViewModel.observeDateChangesStep() {
    observeDateChanges()
}
