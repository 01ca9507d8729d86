/*
 * Maps a list index to the result of key for the element there.
 */
package com.global.imac.global360.ui.screens.home

class ItemKeyAt25(
    val key: Function1<Any?, Any>,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override inline fun invoke(index: Int) = key(
        items[index]
    )
}
