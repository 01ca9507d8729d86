/*
 * Renders one alert in a lazy list. invoke looks up the alert at the given index in the captured
 * list. It passes that alert to BranchAlertItem with a fixed 320 dp width, 8 dp padding on every
 * side, and a selection callback held in remember.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.global.imac.global360.domain.models.analytics.AlertAforoModel

private class AlertItemContent(
    private val items: List<AlertAforoModel.AlertAforoItemModel>,
    private val onSelectedAlertAforoItem: (AlertAforoModel.AlertAforoItemModel) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie in 0 until items.size; with three items, index 3 throws
        // IndexOutOfBoundsException.
        val item = items[index]
        with(scope) {
            // Wrapper is kept across recompositions until the callback changes
            val onSelectedAlertItem = remember(onSelectedAlertAforoItem) {
                { aforoItem: AlertAforoModel.AlertAforoItemModel -> onSelectedAlertAforoItem(aforoItem) }
            }
            BranchAlertItem(
                modifier = Modifier
                    .width(320.dp)
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                alert = item,
                onSelectedAlertItem = onSelectedAlertItem
            )
        }
    }
}
