/*
 * Binds one TSrisPosCarga entry with two text values, PosicionAlmacen and CargaAnaquel, each left
 * null when its element is missing.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class TSrisPosCargaItem {
    @field:Element(name = "PosicionAlmacen", required = false)
    var posicionAlmacen: String? = null

    @field:Element(name = "CargaAnaquel", required = false)
    var cargaAnaquel: String? = null
}
