/*
 * Turns a key function over hour items into one over grid positions, returning the non-null key of
 * items[i] for index i.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.CameraDataModel

class CheckoutHistoricalItemKey(
    key: Function1<CameraDataModel.SavedCamera.HourItem, Any>,
    items: List<CameraDataModel.SavedCamera.HourItem>
) : Function1<Int, Any> {
    private val items: List<CameraDataModel.SavedCamera.HourItem>
    private val key: Function1<CameraDataModel.SavedCamera.HourItem, Any>
     init {
         this.key = key
         this.items = items
     }

    /**
     * Keys must be non-null, as the return type is Any.
     */
    override fun invoke(index: Int): Any = key(items.get(index))
}
