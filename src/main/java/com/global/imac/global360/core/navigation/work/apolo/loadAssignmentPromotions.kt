/*
 * Sends a LoadActivity intent with the given activity id to the promotions view model and returns
 * whatever onIntent returns.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsIntent
import com.global.imac.global360.core.viewmodels.apolo.AssignmentPromotionsViewModel

fun loadAssignmentPromotions(
    model: AssignmentPromotionsViewModel,
    activityId: Long,
) = model.onIntent(AssignmentPromotionsIntent.LoadActivity(activityId))
