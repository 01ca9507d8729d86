/*
 * Builds the domain subactivity from a Room relation that holds the subactivity row plus its
 * evidence and traceability rows. The JvmName annotation fixes the class name that Java callers
 * see for this top-level function.
 */
@file:JvmName("SubactivityApoloModelKt")

package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.data.local.room.entitites.apolo.relations.SubactivityWithEvidencesApoloRelation
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

fun SubactivityWithEvidencesApoloRelation.toSubactivityApoloModel(): SubactivityApoloModel {
        // Attachment text "a.jpg", then a blank line, then "b.jpg" becomes a list of a.jpg and
        // b.jpg, and an empty column gives an empty list because blank pieces are dropped. The
        // catalog resolves status from both the id and the raw text, while statusText keeps the
        // raw text. Evidences and traceability are mapped and then ordered by createdAtMillis,
        // oldest first.
        return SubactivityApoloModel(
                id = subactivity.id,
                activityId = subactivity.activityId,
                subactivity = subactivity.subactivity,
                detail = subactivity.detail,
                isActive = subactivity.isActive,
                createdAtMillis = subactivity.createdAtMillis,
                readonly = subactivity.readonly,
                requireEvidence = subactivity.requireEvidence,
                requiresCompletion = subactivity.requiresCompletion,
                amountEvidence = subactivity.amountEvidence,
                subactivityHelpId = subactivity.subactivityHelpId,
                activityTypeId = subactivity.activityTypeId,
                id360 = subactivity.id360,
                requiresValidationIa = subactivity.requiresValidationIa,
                processIaId = subactivity.processIaId,
                product = subactivity.extendId?.let {
                        // A product exists only when extendId is set; a missing sku or name
                        // becomes an empty string and a missing price becomes 0.0, while the
                        // promotion price stays nullable.
                        SubactivityProductApoloModel(
                                it,
                                subactivity.extendSku ?: "",
                                subactivity.extendName ?: "",
                                subactivity.extendPrice ?: 0.0,
                                subactivity.extendPromotionPrice
                        )
                },
                // Attachments are stored as newline-separated text
                attachments = subactivity.attachments.split("\n").filter { it.isNotBlank() },
                status = SubactivityStatusApoloCatalog.getById(subactivity.statusId, subactivity.status),
                statusText = subactivity.status,
                statusAtMillis = subactivity.statusAtMillis,
                evidences = evidences
                        .map { it.toEvidenceApoloModel() }
                        .sortedBy { it.createdAtMillis },
                traceability = traceability
                        .map { it.toSubactivityTraceabilityApoloModel() }
                        .sortedBy { it.createdAtMillis }
        )
}
