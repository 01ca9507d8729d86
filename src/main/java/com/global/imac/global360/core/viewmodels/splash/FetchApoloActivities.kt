package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.core.extensions.toDate
import com.global.imac.global360.domain.models.apolo.activity.enums.FilterActivityStatus
import com.global.imac.libdata360.domain.models.apolo.catalogs.ActivityStatusApoloCatalog
import java.time.LocalDate
import timber.log.Timber

/**
 * Inicia la observación de las actividades de Apolo del día actual.
 * Agrupa las actividades por estado de filtro y las almacena.
 */
internal suspend fun HomeViewModel.fetchApoloActivities() {
    // The date is read once, so this collection keeps observing the same day after midnight.
    val today = LocalDate.now()

    // Observa las actividades de Apolo del día actual
    repositoryApolo.observeActivitiesByDate(today.toDate()).collect { activities ->
        allActivitiesInCache = activities

        // Agrupa las actividades por el estado de filtro correspondiente
        activitiesByStatus = activities.groupBy {
            // This mapping must cover every catalog status; Unknown counts as pending.
            when (it.status) {
                ActivityStatusApoloCatalog.Pending, ActivityStatusApoloCatalog.Unknown -> FilterActivityStatus.PENDING
                ActivityStatusApoloCatalog.Started, ActivityStatusApoloCatalog.Paused, ActivityStatusApoloCatalog.Resumed -> FilterActivityStatus.IN_PROGRESS
                ActivityStatusApoloCatalog.Completed, ActivityStatusApoloCatalog.Approved -> FilterActivityStatus.COMPLETED
                ActivityStatusApoloCatalog.Rejected -> FilterActivityStatus.REJECTED
            }
        }
        Timber.d(activities.toString())
        // The user's current filter is reapplied on each emission so the shown list follows new
        // data without resetting the selection.
        val currentFilter = _apoloState.value.selectedFilterStatus
        applyActivityFilters(currentFilter)
    }
}
