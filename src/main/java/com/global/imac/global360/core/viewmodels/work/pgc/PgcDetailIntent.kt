/*
 * Lists what the detail screen can ask for: loading a detail by KPI type and an optional id,
 * approving a sub-activity, or clearing its message.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import com.global.imac.global360.ui.screens.work.reports.pgc.evaluator.PgcKpiType

// ───────────────────────── INTENT ──────────────────────────
sealed class PgcDetailIntent {
    data class LoadDetail(
        val kpiType: PgcKpiType,
        val id360: Long?,
    ) : PgcDetailIntent()

    data class ApproveSubActivity(val subActivityId: Long) : PgcDetailIntent()

    data object ClearMessageContext : PgcDetailIntent()
}
