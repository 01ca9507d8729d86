/*
 * Maps an index to a lazy-list key by calling key with the index and its item.
 */
package com.global.imac.global360.ui.screens.apolo

class ApoloActivityKeyMapper(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(
        index,
        items[index]
    )
}
