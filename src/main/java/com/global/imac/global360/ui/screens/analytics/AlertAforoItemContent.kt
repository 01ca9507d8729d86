/*
 * Draws the alert at a given lazy-list position by reading it from the list captured at
 * construction and handing it to AnalyticsAlertItem at full width with 4 dp of vertical padding.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

class AlertAforoItemContent(items: List<AlertAforoModel.AlertAforoItemModel>) {
    private val items: List<AlertAforoModel.AlertAforoItemModel>
     init {
         this.items = items
     }

    // Renders one alert row of the lazy list.
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Only index chooses the row. An index past the end of items throws rather than drawing an
        // empty row.
        val item = items.get(index)
        AnalyticsAlertItem(
    Modifier.padding(vertical = 4.dp).fillMaxWidth(),
    item
)
    }
}
