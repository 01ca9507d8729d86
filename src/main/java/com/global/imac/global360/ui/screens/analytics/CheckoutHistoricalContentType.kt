/*
 * Turns a content-type function over saved-camera hour items into one over grid positions, so
 * index i yields contentType(items[i]).
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.CameraDataModel

class CheckoutHistoricalContentType(
    contentType: Function1<CameraDataModel.SavedCamera.HourItem, Any?>,
    items: List<CameraDataModel.SavedCamera.HourItem>
) : Function1<Int, Any?> {
    private val items: List<CameraDataModel.SavedCamera.HourItem>
    private val contentType: Function1<CameraDataModel.SavedCamera.HourItem, Any?>
     init {
         this.contentType = contentType
         this.items = items
     }

    /**
     * An index outside items throws before contentType is called.
     */
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
