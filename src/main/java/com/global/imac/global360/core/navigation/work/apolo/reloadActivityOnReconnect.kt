/*
 * Forwards the activity id to the preview view model's reloadAfterSocketReconnect; being suspend,
 * it must run inside a coroutine.
 */
package com.global.imac.global360.core.navigation.work.apolo

import com.global.imac.global360.core.viewmodels.apolo.DetailActivityPreviewApoloViewModel

suspend fun reloadActivityOnReconnect(
    model: DetailActivityPreviewApoloViewModel,
    activityId: Long,
) {
    model.reloadAfterSocketReconnect(activityId)
}
