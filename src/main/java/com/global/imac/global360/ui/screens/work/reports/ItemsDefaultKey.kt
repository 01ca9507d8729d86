package com.global.imac.global360.ui.screens.work.reports

/**
 * Default used by the printers list: gives `null` for every item.
 */
internal object ItemsDefaultKey : (Any?) -> Any? {
    /**
     * Returns null whatever the item, so keys never depend on item content.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
