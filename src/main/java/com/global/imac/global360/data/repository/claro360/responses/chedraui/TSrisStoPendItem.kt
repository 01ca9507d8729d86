/*
 * Binds one TSrisStoPend entry; only CantPendiente is parsed as a number, and a non-numeric value
 * there fails the parse.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class TSrisStoPendItem {
    @field:Element(name = "UnidadPedido", required = false)
    var unidadPedido: String? = null

    @field:Element(name = "CantPendiente", required = false)
    var cantPendiente: Double? = null

    /**
     * FechaEntrega is kept as the element's raw text; no date parsing is done here.
     */
    @field:Element(name = "FechaEntrega", required = false)
    var fechaEntrega: String? = null

    @field:Element(name = "OrdenTransfer", required = false)
    var ordenTransfer: String? = null
}
