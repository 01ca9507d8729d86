/*
 * Outcome of an activity control action: success with an activity id, denial with a rule reason,
 * or an error message.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloDeniedReason

public sealed class ActivityControlApoloResult {
    public data class Success(val activityId: Long) : ActivityControlApoloResult()
    public data class Denied(val reason: ActivityApoloDeniedReason) : ActivityControlApoloResult()
    public data class Error(val message: String) : ActivityControlApoloResult()
}
