/*
 * Renders the status filter at a given list index as a PocFilterItem, animating it in or out as
 * its activity count rises above or falls to zero.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.collaborator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog

private class CollaboratorActivityFilterItemContent(
    private val items: List<PgcCollaboratorActivityStatusFilter>,
    private val onFilterSelected: (ActivityStatusCatalog) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val filter = items[index]
        // Filters without activities are hidden
        AnimatedVisibility(filter.activityCount > 0) {
            PocFilterItem(
                modifier = with(scope) { Modifier.animateItem() },
                filterItem = filter,
                onFilterSelected = onFilterSelected,
            )
        }
    }
}
