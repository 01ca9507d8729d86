/*
 * Binds one TExistencia entry, pairing a Labst quantity parsed as Double with its Lgort code kept
 * as text; either is null when its element is absent.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class TExistenciaItem {
    @field:Element(name = "Labst", required = false)
    var cantidad: Double? = null

    @field:Element(name = "Lgort", required = false)
    var almacen: String? = null
}
