package com.global.imac.global360.core.navigation.work

import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcCollaboratorViewModel

/**
 * Intent dispatcher for the pgc collaborator screen, bound to the
 * viewModel's `onIntent`.
 */
fun pgcCollaboratorIntentHandler(
    viewModel: PgcCollaboratorViewModel,
): (PgcCollaboratorIntent) -> Unit = viewModel::onIntent
