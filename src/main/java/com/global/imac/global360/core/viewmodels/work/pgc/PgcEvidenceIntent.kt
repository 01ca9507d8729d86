/*
 * Closed set of evidence screen actions: load a sub-activity, submit a comment and photo, or clear
 * the message. A `when` over them needs no else branch.
 */
package com.global.imac.global360.core.viewmodels.work.pgc

import android.net.Uri

sealed class PgcEvidenceIntent {
    data class LoadSubActivity(val idSubActivity: Long) : PgcEvidenceIntent()
    data class UpdateEvidence(
        val subActivityId: Long,
        val comment: String,
        val photoUri: Uri,
        val isEdit: Boolean
    ) : PgcEvidenceIntent()
    data object ClearMessageContext : PgcEvidenceIntent()
}
