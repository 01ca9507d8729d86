/*
 * Defines the closed set of activity detail intents, each either a payload-free data object or a
 * data class carrying an ID, a control or a filter. Because the class is sealed, a when over its
 * cases can be exhaustive with no else branch.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.domain.models.apolo.activity.FilterActivityStatusApoloEnum
import com.global.imac.libdata360.domain.managers.apolo.ActivityApoloControl

sealed class DetailActivityApoloIntent {
    data class LoadActivity(val activityId: Long) : DetailActivityApoloIntent()
    data class PreConfirmActivityControl(val control: ActivityApoloControl) : DetailActivityApoloIntent()
    /**
     * Carries no control of its own, unlike PreConfirmActivityControl, which holds one.
     */
    data object ConfirmActivityControl : DetailActivityApoloIntent()
    data class SelectSubActivitiesFilter(val filter: FilterActivityStatusApoloEnum) : DetailActivityApoloIntent()
    data class ToggleSubActivityExpand(val subactivityId: Long) : DetailActivityApoloIntent()
    /**
     * Data objects are singletons, so every dispatch of this intent equals the previous one.
     */
    data object ClearScrollToSubActivity : DetailActivityApoloIntent()
    data class TargetSubActivityForEvidence(val subactivityId: Long) : DetailActivityApoloIntent()
    data class OnSubActivityReturnedWithoutFinishing(val subactivityId: Long) : DetailActivityApoloIntent()
    data class OnSubActivityFinishedFromEvidence(val subactivityId: Long) : DetailActivityApoloIntent()
    data class SubActivityFinished(val subactivityId: Long) : DetailActivityApoloIntent()
    data object SuccessFinished : DetailActivityApoloIntent()
    data object ClearMessageContext : DetailActivityApoloIntent()
    data object LoadMoreSubActivities : DetailActivityApoloIntent()
    /**
     * lastSubActivityId is nullable, so a request may name no last subactivity.
     */
    data class GetNextPageSubActivities(
        val activityId: Long,
        val lastSubActivityId: Long?
    ) : DetailActivityApoloIntent()
    data object CheckSubActivityStatusAfterReturn : DetailActivityApoloIntent()
}
