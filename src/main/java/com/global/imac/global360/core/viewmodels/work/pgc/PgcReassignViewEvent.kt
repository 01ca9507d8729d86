/*
 * Defines the one event a reassignment screen can receive, a success signal.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcReassignViewEvent {
    data object SuccessActivity : PgcReassignViewEvent()
}
