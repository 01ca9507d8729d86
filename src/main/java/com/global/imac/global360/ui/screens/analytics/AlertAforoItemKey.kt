/*
 * Turns a key function over alert items into one over positions, so the lazy list gets
 * key(items[i]) for index i.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

class AlertAforoItemKey(
    key: Function1<AlertAforoModel.AlertAforoItemModel, Any>,
    items: List<AlertAforoModel.AlertAforoItemModel>
) : Function1<Int, Any> {
    private val items: List<AlertAforoModel.AlertAforoItemModel>
    private val key: Function1<AlertAforoModel.AlertAforoItemModel, Any>
     init {
         this.key = key
         this.items = items
     }

    /**
     * The keys must be non-null, because the return type is Any.
     */
    override fun invoke(index: Int): Any = key(items.get(index))
}
