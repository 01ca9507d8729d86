package com.global.imac.global360.ui.screens.work.reports

/**
 * Maps a list index to the content type of the item at that index.
 */
internal class ItemContentTypeLookup(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must lie within items; unlike keys, the content type may be null.
     */
    override fun invoke(index: Int) = contentType(items[index])
}
