/*
 * Turns a list index into a key by applying key to the alert at that index, which must be within
 * items.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

private class AlertItemsKey(
    private val key: (AlertAforoModel.AlertAforoItemModel) -> Any,
    private val items: List<AlertAforoModel.AlertAforoItemModel>
) : ((Int) -> Any) {
    override fun invoke(index: Int): Any = key(items[index])
}
