package com.global.imac.global360.ui.screens.apolo

class ApoloActivityContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Activities have no content type; the item is only read from the list.
    override fun invoke(index: Int): Any? {
        // An index outside items still throws here, as in the other mappers.
        items[index]
        return null
    }
}
