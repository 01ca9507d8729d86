/*
 * Models one subactivity together with its evidences and traceability entries, and derives status
 * flags and evidence progress from the stored fields. Status checks compare against the catalog
 * entry, while evidence checks combine requireEvidence, amountEvidence and the uploaded subset of
 * evidences. Every derived value is a getter, so it is recomputed from the current lists on each
 * read.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

data class SubactivityApoloModel(
        val id: Long,
        val activityId: Long,
        val subactivity: String,
        val detail: String,
        val isActive: Boolean,
        val createdAtMillis: Long,
        val readonly: Boolean,
        val requireEvidence: Boolean,
        val requiresCompletion: Boolean,
        val amountEvidence: Int,
        val subactivityHelpId: Long?,
        val activityTypeId: Long,
        val id360: Long,
        val requiresValidationIa: Boolean,
        val processIaId: Long?,
        val product: SubactivityProductApoloModel?,
        val attachments: List<String>,
        val status: SubactivityStatusApoloCatalog,
        val statusText: String,
        val statusAtMillis: Long,
        val evidences: List<EvidenceApoloModel>,
        val traceability: List<SubactivityTraceabilityApoloModel>
) {

        val isCompleted: Boolean
                get() = status == SubactivityStatusApoloCatalog.Completed

        val isPending: Boolean
                get() = status == SubactivityStatusApoloCatalog.Pending

        val isTerminal: Boolean
                get() = status.isTerminal

        /**
         * Recomputed on every read; together with pendingUploadEvidences it splits evidences by
         * isUploaded with no overlap.
         */
        val uploadedEvidences: List<EvidenceApoloModel>
                get() = evidences.filter { it.isUploaded }

        val pendingUploadEvidences: List<EvidenceApoloModel>
                get() = evidences.filter { !it.isUploaded }


        /**
         * With evidence required and amountEvidence 3, one upload gives 2; five uploads give -2,
         * which is clamped to 0.
         */
        val missingEvidencesCount: Int
                get() = if (!requireEvidence) 0
                else (amountEvidence - uploadedEvidences.size).coerceAtLeast(0)

        val hasRequiredEvidences: Boolean
                get() = missingEvidencesCount == 0
}
