/*
 * Converts a subactivity from the network response into a flat data class. Nullable fields become
 * defaults, the attachment list is packed into one string, and the status falls back to the active
 * traceability entry.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.SubactivityApoloResponse

/**
 * Joins attachment entries into one string. Entries are not escaped, so a newline inside an entry
 * cannot be told apart from a boundary.
 */
const val ATTACHMENTS_SEPARATOR = "\n"

/**
 * Holds times as epoch milliseconds. The mapper below never sets the extend fields, so they stay
 * null.
 */
data class SubactivityApoloEntity(
    val id: Long,
    val activityId: Long,
    val subactivity: String,
    val detail: String = "",
    val isActive: Boolean,
    val createdAtMillis: Long,
    val readonly: Boolean,
    val requireEvidence: Boolean,
    val requiresCompletion: Boolean,
    val amountEvidence: Int,
    val subactivityHelpId: Long?,
    val activityTypeId: Long = 0L,
    val id360: Long = 0L,
    val requiresValidationIa: Boolean = false,
    val processIaId: Long? = null,
    val extendId: Long? = null,
    val extendSku: String? = null,
    val extendName: String? = null,
    val extendPrice: Double? = null,
    val extendPromotionPrice: Double? = null,
    val attachments: String = "",
    val statusId: Long,
    val status: String,
    val statusAtMillis: Long,
)

/**
 * Example: attachments ["a.jpg", " ", "b.jpg"] become "a.jpg\nb.jpg". The response's own status id
 * and name win; otherwise they come from the first active traceability entry. statusAtMillis
 * always uses that entry's createdAt.
 */
fun SubactivityApoloResponse.toSubactivityApoloEntity(activityId: Long) =
    SubactivityApoloEntity(
        id = id.orZero(),
        activityId = activityId,
        subactivity = subactivity.orEmpty(),
        detail = detail.orEmpty(),
        isActive = active,
        createdAtMillis = createdAt.dateCompleteToMillis(0L),
        readonly = readonly,
        requireEvidence = requireEvidence,
        requiresCompletion = requiresCompletion,
        amountEvidence = amountEvidence.orZero(),
        subactivityHelpId = subactivityHelpId,
        activityTypeId = activityTypeId.orZero(),
        id360 = id360.orZero(),
        requiresValidationIa = requiresValidationIa,
        processIaId = processIaId,
        attachments = attachments.orEmpty()
            .filter { it.isNotBlank() }
            .joinToString(ATTACHMENTS_SEPARATOR),
        statusId = statusId ?: traceability?.find { it.isActive }?.statusId.orZero(),
        status = status ?: traceability?.find { it.isActive }?.status.orEmpty(),
        statusAtMillis = traceability?.find { it.isActive }?.createdAt.dateCompleteToMillis(0L),
    )
