/*
 * Binds one TSrisOcPend entry holding only the OrdenCompra text, which stays null when the element
 * is absent.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class TSrisOcPendItem {
    @field:Element(name = "OrdenCompra", required = false)
    var ordenCompra: String? = null
}
