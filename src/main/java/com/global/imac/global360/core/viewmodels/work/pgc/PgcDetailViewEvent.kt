/*
 * The single event the detail screen emits, after an activity update succeeds.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

// ───────────────────────── EVENT ───────────────────────────
sealed class PgcDetailViewEvent {
    data object SuccessUpdateActivity : PgcDetailViewEvent()
}
