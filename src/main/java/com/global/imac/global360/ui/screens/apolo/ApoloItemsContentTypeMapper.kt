/*
 * Maps an index to its item's content type by calling contentType on the item at that index.
 */
package com.global.imac.global360.ui.screens.apolo

class ApoloItemsContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(
        items[index]
    )
}
