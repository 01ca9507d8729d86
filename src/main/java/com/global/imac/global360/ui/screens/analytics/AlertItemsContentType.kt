/*
 * Turns a list index into a content type by applying contentType to the alert at that index, which
 * must be within items.
 */
package com.global.imac.global360.ui.screens.analytics

import com.global.imac.global360.domain.models.analytics.AlertAforoModel

private class AlertItemsContentType(
    private val contentType: (AlertAforoModel.AlertAforoItemModel) -> Any?,
    private val items: List<AlertAforoModel.AlertAforoItemModel>
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
