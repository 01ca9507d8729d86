/*
 * Single view event, signalling that a sub-activity update succeeded.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcDeclineViewEvent {
    data object SuccessUpdateSubActivity : PgcDeclineViewEvent()
}
