/*
 * Maps an index to a key by calling key on the item at that index.
 */
package com.global.imac.global360.ui.screens.apolo

class ApoloItemsKeyMapper(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(
        items[index]
    )
}
