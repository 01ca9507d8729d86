package com.global.imac.global360.ui.screens.apolo.component

// Default content type for evidence items: none.
object StatusHistoryCardNullContentType : Function1<Any?, Any?> {
    /**
     * Ignores the item and always returns null, so every row reports one shared content type.
     */
    override fun invoke(item: Any?) = null
}
