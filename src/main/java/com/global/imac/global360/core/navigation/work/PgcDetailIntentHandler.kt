package com.global.imac.global360.core.navigation.work

import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel

/**
 * Intent dispatcher for the pgc detail screen, bound to the
 * viewModel's `onIntent`.
 */
fun pgcDetailIntentHandler(
    viewModel: PgcDetailViewModel,
): (PgcDetailIntent) -> Unit = viewModel::onIntent
