/*
 * Binds one item to a click callback, so a no-argument handler can pass that item to it.
 */
package com.global.imac.global360.ui.screens.home

import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel

private class ItemClickAction1(
    val onClickItem: (HistoricalRetailItemModel) -> Unit,
    val item: HistoricalRetailItemModel
) : Function0<Unit> {
    override inline fun invoke() = onClickItem(
        item
    )
}
