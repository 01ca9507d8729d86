/*
 * Maps a list index to the result of contentType for the module type at that index.
 */
package com.global.imac.global360.ui.screens.home

class ItemContentTypeAt13(
    val contentType: Function1<Any?, Any?>,
    val items: List<AlertsModuleType>
) : Function1<Int, Any?> {
    override inline fun invoke(index: Int) = contentType(
        items[index]
    )
}
