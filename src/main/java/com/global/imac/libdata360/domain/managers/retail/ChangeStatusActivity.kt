/*
 * Defines the status changes that can be requested for an activity, each carrying the activity id
 * plus only what that change needs. Assign and Reassigning carry a destination id, and Reopen
 * carries a reason.
 */
package com.global.imac.libdata360.domain.managers.retail

/**
 * Being sealed, a when over these subtypes can cover every case without an else.
 */
sealed class ChangeStatusActivity(open val activityId: Long) {

    data class Start(
        override val activityId: Long,
    ) : ChangeStatusActivity(activityId)

    data class Assign(
        override val activityId: Long,
        val destinationId360 : Long
    ) : ChangeStatusActivity(activityId)

    data class Reassigning(
        override val activityId: Long,
        val destinationId360: Long
    ) : ChangeStatusActivity(activityId)

    data class Pause(
        override val activityId: Long,
    ) : ChangeStatusActivity(activityId)

    data class Resume(
        override val activityId: Long
    ) : ChangeStatusActivity(activityId)

    data class Reopen(
        override val activityId: Long,
        val reason: String
    ) : ChangeStatusActivity(activityId)
}
