/*
 * Closed set of actions the evidence form accepts; because the class is sealed, an exhaustive when
 * over it covers every case.
 */
package com.global.imac.global360.core.viewmodels.apolo

import android.net.Uri

sealed class EvidenceApoloFormIntent {
    data class LoadSubActivity(val subActivityId: Long) : EvidenceApoloFormIntent()
    /**
     * Only uri must be given here; comment may be null.
     */
    data class AddEvidence(
        val comment: String?,
        val uri: Uri,
        val requiredMultiEvidence: Boolean
    ) : EvidenceApoloFormIntent()
    data class RemoveEvidence(val evidenceId: Long) : EvidenceApoloFormIntent()
    data class ClearContextMessage(val popBackStack: Boolean) : EvidenceApoloFormIntent()
    data object FinishSubActivity : EvidenceApoloFormIntent()
}
