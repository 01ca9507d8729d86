/*
 * Sends a LoadActivity intent with the given activity id to the Apolo activity preview view model
 * and returns onIntent's result.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloIntent
import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloViewModel

fun loadDetailActivityPreview(
    model: DetailActivityPreviewApoloViewModel,
    activityId: Long,
) = model.onIntent(DetailActivityPreviewApoloIntent.LoadActivity(activityId))
