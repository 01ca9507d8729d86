/*
 * Describes one activity-status filter option: its status, how many activities it matches, and
 * whether it is selected.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

/**
 * isActive defaults to false, so new filters start unselected.
 */
data class PgcCollaboratorActivityStatusFilter(
    val activityCount: Int,
    val filterType: ActivityStatusCatalog,
    val isActive: Boolean = false
)
