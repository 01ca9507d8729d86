/*
 * Sealed evidence events, whose single object reports that an activity update succeeded.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

sealed class PgcEvidenceEvent {
    data object SuccessUpdateActivity: PgcEvidenceEvent()
}
