package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus
import com.global.imac.libdata360.domain.models.apolo.ActivityApoloModel
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog

/**
 * The home filter an activity falls under, by its catalog status (the grouping that
 * fetchApoloActivities in FetchApoloActivities.kt uses): Unknown counts as pending.
 */
internal val ActivityApoloModel.filterStatus: FilterActivityStatus
    get() = when (status) {
        ActivityStatusApoloCatalog.Pending, ActivityStatusApoloCatalog.Unknown -> FilterActivityStatus.PENDING
        ActivityStatusApoloCatalog.Started, ActivityStatusApoloCatalog.Paused, ActivityStatusApoloCatalog.Resumed -> FilterActivityStatus.IN_PROGRESS
        ActivityStatusApoloCatalog.Completed, ActivityStatusApoloCatalog.Approved -> FilterActivityStatus.COMPLETED
        ActivityStatusApoloCatalog.Rejected -> FilterActivityStatus.REJECTED
    }
