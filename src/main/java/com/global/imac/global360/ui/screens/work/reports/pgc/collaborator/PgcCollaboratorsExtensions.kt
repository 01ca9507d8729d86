/*
 * Builds the activity-status filters for a collaborator's activity list and picks a theme color
 * for each status. buildFilters turns a fixed list of five statuses into filters, each with its
 * count, and copies the isActive flag from the previous filters so a selection survives being
 * rebuilt. getColorByActivityStatusFilter reads MaterialTheme and LocalCustomColors, so it must be
 * called during composition.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.global.imac.global360.ui.theme.LocalCustomColors
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

fun List<CollaboratorActivityModel>.buildFilters(
    filters: List<PgcCollaboratorActivityStatusFilter>
): List<PgcCollaboratorActivityStatusFilter> {
    // This list sets the order of the returned filters, and only these five statuses get a filter
    // of their own.
    return listOf(
        ActivityStatusCatalog.UNKNOW,
        ActivityStatusCatalog.Started,
        ActivityStatusCatalog.Completed,
        ActivityStatusCatalog.Approved,
        ActivityStatusCatalog.Declined
    ).map { status ->
        val totalActivities = when (status) {
            // UNKNOW serves as the "all" filter, so it counts every activity: 3 started and 2
            // completed activities give 5.
            ActivityStatusCatalog.UNKNOW -> size
            // Resumed and paused activities are counted as started
            ActivityStatusCatalog.Started -> count {
                it.activityStatus == ActivityStatusCatalog.Started ||
                        it.activityStatus == ActivityStatusCatalog.Resumed ||
                        it.activityStatus == ActivityStatusCatalog.Paused
            }
            else -> count { it.activityStatus == status }
        }
        // A status that already has an entry keeps its flag even if its count drops to zero.
        PgcCollaboratorActivityStatusFilter(
            activityCount = totalActivities,
            filterType = status,
            // Keep the previous selection; by default only the "all" filter is active
            isActive = filters.firstOrNull { it.filterType == status }?.isActive
                ?: (status == ActivityStatusCatalog.UNKNOW)
        )
    }
}

@Composable
fun getColorByActivityStatusFilter(status: ActivityStatusCatalog, isContainer: Boolean): Color {
    // Each container color is the content color at 10% alpha, which gives a tinted background
    // behind the full-strength color.
    return when (status) {
        ActivityStatusCatalog.UNKNOW -> if (isContainer) {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1F)
        } else {
            MaterialTheme.colorScheme.onBackground
        }
        ActivityStatusCatalog.Started -> if (isContainer) {
            LocalCustomColors.current.videoItemChatColor.copy(alpha = 0.1F)
        } else {
            LocalCustomColors.current.videoItemChatColor
        }
        ActivityStatusCatalog.Completed -> if (isContainer) {
            LocalCustomColors.current.successGreen.copy(alpha = 0.1F)
        } else {
            LocalCustomColors.current.successGreen
        }
        ActivityStatusCatalog.Approved -> if (isContainer) {
            MaterialTheme.colorScheme.primary.copy(alpha = 0.1F)
        } else {
            MaterialTheme.colorScheme.primary
        }
        ActivityStatusCatalog.Declined -> if (isContainer) {
            MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.1F)
        } else {
            MaterialTheme.colorScheme.errorContainer
        }
        else -> if (isContainer) {
            MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1F)
        } else {
            MaterialTheme.colorScheme.onBackground
        }
    }
}
