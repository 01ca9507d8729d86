package com.global.imac.global360.ui.screens.work.request

// Default content type for lazy list items: none.
object ContentItemsNullKey : (Any?) -> Any? {
    /**
     * Accepts any item, including null, and never reads it.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
