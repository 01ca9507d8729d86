package com.global.imac.global360.core.navigation.work

import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcDetailViewModel

/**
 * Dispatches the `LoadDetail` intent for the pgc detail screen
 * with the kpi type and id360 of the route.
 */
suspend fun loadPgcDetail(
    viewModel: PgcDetailViewModel,
    detail: PgcDetail,
) {
    // Argument order matters: kpiType first, then id360.
    viewModel.onIntent(
        PgcDetailIntent.LoadDetail(
            detail.kpiType,
            detail.id360,
        )
    )
}
