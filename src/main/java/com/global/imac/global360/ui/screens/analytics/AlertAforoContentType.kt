/*
 * Turns a content-type function over alert items into one over list positions, so a lazy list
 * asking for index i gets the content type of items[i].
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

class AlertAforoContentType(
    contentType: Function1<AlertAforoModel.AlertAforoItemModel, Any?>,
    items: List<AlertAforoModel.AlertAforoItemModel>
) : Function1<Int, Any?> {
    private val items: List<AlertAforoModel.AlertAforoItemModel>
    private val contentType: Function1<AlertAforoModel.AlertAforoItemModel, Any?>
     init {
         this.contentType = contentType
         this.items = items
     }

    /**
     * Looks up the item first, so an index outside items throws IndexOutOfBoundsException before
     * contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType(items.get(index))
}
