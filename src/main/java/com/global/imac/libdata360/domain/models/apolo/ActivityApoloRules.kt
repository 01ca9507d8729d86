/*
 * Decides which actions an activity allows, returning Allowed or a Denied with one reason. The
 * lifecycle, help and subactivity checks run the same guards in a fixed order (detail synced, then
 * managed, then a feature flag, then status) and stop at the first one that fails. So a caller
 * only ever sees the earliest failing reason. The reply and assignment checks skip the detail and
 * managed guards and test only the activity type and Pending status. availableControls runs every
 * check against the same activity and collects the controls that pass.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityTypeApolo
import com.global.imac.libdata360.domain.models.apolo.catalogs.SubactivityStatusApoloCatalog

object ActivityApoloRules {

    fun canStart(activity: ActivityApoloModel): ActivityApoloValidation {
        // requireDetail and requireManaged return null when they pass, so ?.let returns only on
        // denial. Because detail is tested first, an activity that is both unsynced and unmanaged
        // is reported as DetailNotSynced.
        activity.requireDetail()?.let { return it }
        activity.requireManaged()?.let { return it }
        if (!activity.requiresStartup) return denied(ActivityApoloDeniedReason.FlagDisabled("requiresStartup"))
        return activity.requireStatus(ActivityStatusApoloCatalog.Pending)
    }

    fun canPause(activity: ActivityApoloModel): ActivityApoloValidation {
        activity.requireDetail()?.let { return it }
        activity.requireManaged()?.let { return it }
        if (!activity.canBePaused) return denied(ActivityApoloDeniedReason.FlagDisabled("canBePaused"))
        return activity.requireStatus(
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Resumed
        )
    }

    fun canResume(activity: ActivityApoloModel): ActivityApoloValidation {
        activity.requireDetail()?.let { return it }
        activity.requireManaged()?.let { return it }
        return activity.requireStatus(ActivityStatusApoloCatalog.Paused)
    }

    fun canComplete(activity: ActivityApoloModel): ActivityApoloValidation {
        activity.requireDetail()?.let { return it }
        activity.requireManaged()?.let { return it }
        if (!activity.requiresCompletion) return denied(ActivityApoloDeniedReason.FlagDisabled("requiresCompletion"))

        // A passing status result is thrown away here rather than returned, so the
        // pending-subactivity check below still runs.
        activity.requireStatus(
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Resumed
        ).let { if (it is ActivityApoloValidation.Denied) return it }

        // Example: subactivities 1 (terminal), 2 and 3 (not terminal) give [2, 3], and the denial
        // lists every pending id, not just the first one.
        val pendingSubactivityIds = activity.subactivitiesToComplete
            .filterNot { it.isTerminal }
            .map { it.id }

        if (pendingSubactivityIds.isNotEmpty()) {
            return denied(ActivityApoloDeniedReason.SubactivitiesPending(pendingSubactivityIds))
        }

        return ActivityApoloValidation.Allowed
    }

    fun canRequestHelp(activity: ActivityApoloModel): ActivityApoloValidation {
        activity.requireDetail()?.let { return it }
        activity.requireManaged()?.let { return it }
        if (!activity.canRequestHelp) return denied(ActivityApoloDeniedReason.FlagDisabled("canRequestHelp"))

        return activity.requireStatus(
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Resumed
        )
    }

    fun canCompleteSubactivity(
        activity: ActivityApoloModel,
        subactivity: SubactivityApoloModel
    ): ActivityApoloValidation {
        activity.requireDetail()?.let { return it }
        activity.requireManaged()?.let { return it }

        // Ownership is checked before readonly and the flag, so a subactivity from another
        // activity is always reported as not belonging, even when it is also readonly.
        if (subactivity.activityId != activity.id) {
            return denied(ActivityApoloDeniedReason.SubactivityDoesNotBelongToActivity)
        }

        if (subactivity.readonly) {
            return denied(ActivityApoloDeniedReason.SubactivityIsReadonly)
        }

        // The subactivity check uses the parent's requiresCompletion flag, so no subactivity can
        // be completed when the activity itself does not require completion.
        if (!activity.requiresCompletion) {
            return denied(ActivityApoloDeniedReason.FlagDisabled("requiresCompletion"))
        }

        activity.requireStatus(
            ActivityStatusApoloCatalog.Started,
            ActivityStatusApoloCatalog.Resumed
        ).let { if (it is ActivityApoloValidation.Denied) return it }

        if (!subactivity.isPending) {
            return denied(
                ActivityApoloDeniedReason.InvalidSubactivityStatus(
                    current = subactivity.status,
                    expected = listOf(SubactivityStatusApoloCatalog.Pending)
                )
            )
        }

        // Evidence counts only matter when the subactivity requires evidence. The denial reports
        // amountEvidence against the number uploaded, for example required 3 and uploaded 1.
        if (subactivity.requireEvidence && !subactivity.hasRequiredEvidences) {
            return denied(
                ActivityApoloDeniedReason.MissingEvidences(
                    required = subactivity.amountEvidence,
                    uploaded = subactivity.uploadedEvidences.size
                )
            )
        }

        return ActivityApoloValidation.Allowed
    }

    fun canReplyHelpRequest(activity: ActivityApoloModel): ActivityApoloValidation {
        // There is no detail or managed guard here, so this check and the two assignment checks
        // can pass for an unsynced or unmanaged activity of the right type.
        if (activity.type !is ActivityTypeApolo.ActivityHelpRequest) {
            return denied(
                ActivityApoloDeniedReason.WrongActivityType(
                    expected = ActivityTypeApolo.ActivityHelpRequest
                )
            )
        }

        return activity.requireStatus(ActivityStatusApoloCatalog.Pending)
    }

    fun canAssignPriceChange(activity: ActivityApoloModel): ActivityApoloValidation {
        if (activity.type !is ActivityTypeApolo.PriceChangeAssignment) {
            return denied(
                ActivityApoloDeniedReason.WrongActivityType(
                    expected = ActivityTypeApolo.PriceChangeAssignment
                )
            )
        }

        return activity.requireStatus(ActivityStatusApoloCatalog.Pending)
    }

    fun canAssignPromotion(activity: ActivityApoloModel): ActivityApoloValidation {
        if (activity.type !is ActivityTypeApolo.PromotionAssignment) {
            return denied(
                ActivityApoloDeniedReason.WrongActivityType(
                    expected = ActivityTypeApolo.PromotionAssignment
                )
            )
        }

        return activity.requireStatus(ActivityStatusApoloCatalog.Pending)
    }

    /**
     * Each control is evaluated on its own. Start needs Pending, Pause needs Started or Resumed,
     * and Resume needs Paused, so at most one of those three is ever in the set. buildSet keeps
     * insertion order, so iteration follows the order of the checks below.
     */
    fun availableControls(activity: ActivityApoloModel): Set<ActivityApoloControlType> {
        return buildSet {
            if (canStart(activity).isAllowed) add(ActivityApoloControlType.Start)
            if (canPause(activity).isAllowed) add(ActivityApoloControlType.Pause)
            if (canResume(activity).isAllowed) add(ActivityApoloControlType.Resume)
            if (canComplete(activity).isAllowed) add(ActivityApoloControlType.Complete)

            if (canRequestHelp(activity).isAllowed) add(ActivityApoloControlType.RequestHelp)
            if (canReplyHelpRequest(activity).isAllowed) add(ActivityApoloControlType.ReplyHelpRequest)

            if (canAssignPriceChange(activity).isAllowed) add(ActivityApoloControlType.AssignPriceChange)
            if (canAssignPromotion(activity).isAllowed) add(ActivityApoloControlType.AssignPromotion)
        }
    }

    private fun denied(reason: ActivityApoloDeniedReason): ActivityApoloValidation.Denied =
        ActivityApoloValidation.Denied(reason)

    private fun ActivityApoloModel.requireDetail(): ActivityApoloValidation.Denied? {
        return if (hasDetail) null else denied(ActivityApoloDeniedReason.DetailNotSynced)
    }

    private fun ActivityApoloModel.requireManaged(): ActivityApoloValidation.Denied? {
        return if (isManaged) null else denied(ActivityApoloDeniedReason.ActivityNotManaged)
    }

    /**
     * Example: status Paused checked against Started and Resumed gives Denied with current Paused
     * and expected [Started, Resumed]. Calling it with no statuses always denies.
     */
    private fun ActivityApoloModel.requireStatus(
        vararg allowedStatuses: ActivityStatusApoloCatalog
    ): ActivityApoloValidation {
        return if (allowedStatuses.contains(status)) {
            ActivityApoloValidation.Allowed
        } else {
            denied(
                ActivityApoloDeniedReason.InvalidActivityStatus(
                    current = status,
                    expected = allowedStatuses.toList()
                )
            )
        }
    }
}
