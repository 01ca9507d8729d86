/*
 * The detail screen's only action: load one evidence within a sub-activity.
 */
package com.global.imac.global360.core.viewmodels.apolo

sealed class EvidenceDetailApoloIntent {
    data class LoadEvidence(
        val subActivityId: Long,
        val evidenceId: Long
    ) : EvidenceDetailApoloIntent()
}
