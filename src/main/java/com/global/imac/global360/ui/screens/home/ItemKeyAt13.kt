/*
 * Maps a list index to the result of key for the module type there.
 */
package com.global.imac.global360.ui.screens.home

class ItemKeyAt13(
    val key: Function1<Any?, Any>,
    val items: List<AlertsModuleType>
) : Function1<Int, Any?> {
    override inline fun invoke(index: Int) = key(
        items[index]
    )
}
