/*
 * Turns a span function that takes an hour item into one that takes a grid position, so the lazy
 * grid can size cell i from items[i] together with its span scope.
 */
package com.global.imac.global360.ui.screens.analytics

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.global.imac.global360.domain.models.analytics.CameraDataModel

class CheckoutHistoricalSpan(
    span: Function2<LazyGridItemSpanScope, CameraDataModel.SavedCamera.HourItem, GridItemSpan>,
    items: List<CameraDataModel.SavedCamera.HourItem>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    private val items: List<CameraDataModel.SavedCamera.HourItem>
    private val span: Function2<LazyGridItemSpanScope, CameraDataModel.SavedCamera.HourItem, GridItemSpan>
     init {
         this.span = span
         this.items = items
     }

    /**
     * For example, with three hour items, index 2 passes the scope and items[2] to span and
     * returns that GridItemSpan unchanged. Index 3 throws.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(
    scope,
    items.get(index)
)
}
