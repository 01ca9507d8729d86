/*
 * Maps a lazy list index to its item's key by applying key to items[index].
 */
package com.global.imac.global360.ui.screens.work.request

class ContentItemsKeyLookup(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
