package com.global.imac.global360.core.navigation.work

import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceIntent
import com.global.imac.global360.core.viewmodels.work.pgc.PgcEvidenceViewModel

/**
 * Dispatches the `LoadSubActivity` intent for the pgc evidence screen
 * with the sub-activity id of the route.
 */
suspend fun loadPgcEvidence(
    viewModel: PgcEvidenceViewModel,
    evidence: PgcEvidence,
) {
    // Nothing guards repeats, so each call dispatches LoadSubActivity again.
    viewModel.onIntent(
        PgcEvidenceIntent.LoadSubActivity(
            evidence.subActivityId,
        )
    )
}
