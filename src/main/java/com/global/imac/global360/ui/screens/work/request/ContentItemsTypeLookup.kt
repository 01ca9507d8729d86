/*
 * Maps a lazy list index to its item's content type by applying contentType to items[index]; null
 * results pass through.
 */
package com.global.imac.global360.ui.screens.work.request

class ContentItemsTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
