/*
 * Maps a list index to the result of contentType for the element at that index.
 */
package com.global.imac.global360.ui.screens.home

class ItemContentTypeAt25(
    val contentType: Function1<Any?, Any?>,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override inline fun invoke(index: Int) = contentType(
        items[index]
    )
}
