package com.global.imac.global360.ui.screens.work.reports

/**
 * Maps a list index to the key of the item at that index.
 */
internal class ItemKeyLookup(private val key: (item: Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; key must give non-null.
     */
    override fun invoke(index: Int) = key(items[index])
}
