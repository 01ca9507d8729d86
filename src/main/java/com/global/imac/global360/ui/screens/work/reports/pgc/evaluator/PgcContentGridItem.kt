/*
 * Renders one lazy-grid cell by casting its element to a collaborator KPI model and showing a
 * collaborator card with a detail-navigation click handler.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityKpiModel

class PgcContentGridItem(
    private val items: List<Any?>,
    private val navigateToDetail: (
        String,
        PgcKpiType,
        Long,
    ) -> Unit,
    ) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index] as CollaboratorActivityKpiModel
        // animateItem is only reachable inside the grid item scope, so it is called through it.
        val modifier = with(scope) { Modifier.animateItem() }
        // Keyed on navigateToDetail and item, so the handler is rebuilt only when either changes.
        val function = remember(navigateToDetail, item) { CollaboratorDetailClick(
            navigateToDetail,
            item
        ) }
        CollaboratorCard(modifier, item, function)
    }

}
