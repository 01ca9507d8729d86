/*
 * Renders one section of an alerts list from inside a lazy list row: the caller passes a row
 * index, the class looks up the section type at that position and emits one AlertItem per matching
 * historical item, tinted by section. Taps are forwarded to the shared callback with the tapped
 * item. Both lists are fixed at construction.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel
import com.global.imac.global360.ui.theme.LocalCustomColors

/**
 * Declared as an operator invoke so an instance can be called like a composable function with the
 * row scope and index.
 */
class AlertsModuleItemContent(
    private val items: List<AlertsModuleType>,
    private val historicalItems: List<HistoricalRetailItemModel>,
    private val onClickItem: (HistoricalRetailItemModel) -> Unit
) {
    // Each section shows the historical items whose points match its type: 0 reviewed, 1 pending, none info.
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be below items.size, or the lookup throws.
        when (items[index]) {
            // Filtering runs again on every recomposition; an item whose points is any other
            // value, such as 2, appears in no section.
            AlertsModuleType.REVIEWED -> historicalItems.filter { it.points == 0 }.forEach { item ->
                AlertItem(
                    modifier = Modifier.padding(bottom = 8.dp),
                    value = item,
                    colorMain = LocalCustomColors.current.successGreen,
                    onClickItem = remember(onClickItem, item) {
                        {
                            onClickItem(item)
                        }
                    }
                )
            }
            AlertsModuleType.PENDING -> historicalItems.filter { it.points == 1 }.forEach { item ->
                AlertItem(
                    modifier = Modifier.padding(bottom = 8.dp),
                    value = item,
                    colorMain = LocalCustomColors.current.warningOrange,
                    onClickItem = remember(onClickItem, item) {
                        {
                            onClickItem(item)
                        }
                    }
                )
            }
            AlertsModuleType.INFO -> historicalItems.filter { it.points == null }.forEach { item ->
                AlertItem(
                    modifier = Modifier.padding(bottom = 8.dp),
                    value = item,
                    colorMain = MaterialTheme.colorScheme.secondary,
                    onClickItem = remember(onClickItem, item) {
                        {
                            onClickItem(item)
                        }
                    }
                )
            }
            else -> Unit
        }
    }
}
