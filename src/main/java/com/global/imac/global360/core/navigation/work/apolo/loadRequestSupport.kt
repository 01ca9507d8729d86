/*
 * Sends a LoadActivity intent with the given activity id to the request-support view model and
 * returns onIntent's result.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.RequestSupportIntent
import com.global.imac.global360.core.viewmodels.apolo.RequestSupportViewModel

fun loadRequestSupport(
    model: RequestSupportViewModel,
    activityId: Long,
) = model.onIntent(RequestSupportIntent.LoadActivity(activityId))
