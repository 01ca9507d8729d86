package com.global.imac.global360.ui.screens.account

// Maps a lazy list index to the key of the item at that index.
class ItemKeyAdapter<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException outside items; lazy list keys must be unique across items.
     */
    override operator fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }
}
