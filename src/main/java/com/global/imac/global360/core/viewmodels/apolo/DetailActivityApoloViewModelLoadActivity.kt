/*
 * Collects the repository's activity flow until it ends, copying each emission into the screen
 * state.
 */
package com.global.imac.global360.core.viewmodels.apolo

internal suspend fun DetailActivityApoloViewModel.observeActivityState(activityId: Long) {
    repositoryApolo
        .observeActivity(activityId)
        .collect(ActivityStateCollector(this))
}
