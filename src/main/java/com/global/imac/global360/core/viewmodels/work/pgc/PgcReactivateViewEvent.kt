/*
 * A single one-off event signalling that the activity update succeeded.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcReactivateViewEvent {
    data object SuccessUpdateActivity : PgcReactivateViewEvent()
}
