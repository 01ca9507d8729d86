package com.global.imac.global360.ui.screens.account

// Maps a lazy list index to the content type of the item at that index.
class ItemContentTypeAdapter<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException; a null type is allowed.
     */
    override operator fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
