/*
 * Binds one activity to navToActivityDetail, giving a no-argument click handler that calls it with
 * that activity.
 */
package com.global.imac.global360.ui.screens.apolo

import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel

class ActivityDetailClickAction(
    private val navToActivityDetail: (ActivityApoloModel) -> Unit,
    private val activity: ActivityApoloModel
) : () -> Unit {
    override fun invoke() = navToActivityDetail(
        activity
    )
}
