/*
 * A closed set of commands that a `when` over this type must cover in full, each case a data class
 * compared by value.
 */
package com.global.imac.libdata360.domain.managers.apolo

/**
 * Control actions on an APOLO activity, each tied to the activity's id.
 */
sealed class ActivityApoloControl(open val activityId: Long) {

    data class Start(override val activityId: Long) : ActivityApoloControl(activityId)
    data class Pause(override val activityId: Long) : ActivityApoloControl(activityId)
    data class Resume(override val activityId: Long) : ActivityApoloControl(activityId)
    data class Complete(override val activityId: Long) : ActivityApoloControl(activityId)
    /**
     * Only this case carries more than the id, and the reason counts in equality, so two help
     * requests with different reasons are unequal.
     */
    data class RequestHelp(override val activityId: Long, val reason: String) : ActivityApoloControl(activityId)
}
