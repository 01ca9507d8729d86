/*
 * Sends a LoadActivity intent with the given activity id to the change-price view model and
 * returns whatever onIntent returns.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceIntent
import com.global.imac.global360.core.viewmodels.apolo.AssignmentChangePriceViewModel

fun loadAssignmentChangePrice(
    model: AssignmentChangePriceViewModel,
    activityId: Long,
) = model.onIntent(AssignmentChangePriceIntent.LoadActivity(activityId))
