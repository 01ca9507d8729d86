/*
 * Draws the list row at a given index as a PrinterItem, handing every row the same
 * printer-selection callback.
 */
package com.global.imac.global360.ui.screens.work.reports

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ItemContent(
    private val items: List<Any?>,
    private val onSelectPrinter: (selected: String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the item at this index isn't a String.
        PrinterItem(namePrinterDevice = items[index] as String, onSelectPrinter = onSelectPrinter)
    }
}
