/*
 * Defines the status changes for a sub-activity by its id, where only Decline adds data, a reason.
 * Being sealed, a when over them can be exhaustive.
 */
package com.global.imac.libdata360.domain.managers.retail

sealed class ChangeStatusSubActivity(open val subActivityId: Long) {

    data class Progress(
        override val subActivityId: Long,
    ) : ChangeStatusSubActivity(subActivityId)

    data class Approved(
        override val subActivityId: Long,
    ) : ChangeStatusSubActivity(subActivityId)

    data class Decline(
        override val subActivityId: Long,
        val reason: String,
    ) : ChangeStatusSubActivity(subActivityId)
}
