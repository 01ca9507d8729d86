/*
 * Draws the hour entry at a given lazy-grid position by taking it from the captured list and
 * passing it to VideoItem.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.global.imac.global360.domain.models.analytics.CameraDataModel

class CheckoutHistoricalVideoItem(items: List<CameraDataModel.SavedCamera.HourItem>) {
    private val items: List<CameraDataModel.SavedCamera.HourItem>
     init {
         this.items = items
     }

    // Renders one hour entry of the lazy grid.
    @Composable
    operator fun invoke(
     lazyGridItemScope: LazyGridItemScope,
     index: Int,
    ) {
        // Only index picks the entry. An index outside items throws IndexOutOfBoundsException.
        val video = items.get(index)
        VideoItem(hourItem = video)
    }
}
