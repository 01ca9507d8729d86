/*
 * Top of the inventory query reply inside SoapBody: one ESrisConsInv record, two text values and
 * five item lists. Each list uses inline = false, so its entries must sit as item children inside
 * the wrapper element given by name. A missing wrapper leaves the list null. The entry name
 * selects the children, so the item classes can share the root name item without conflict.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "ZrisConsultaInventariosResponse", strict = false)
class ZrisConsultaInventariosResponse {
    @field:Element(name = "Zmtart", required = false)
    var zmtart: String? = null

    @field:Element(name = "ELiquidacion", required = false)
    var eLiquidacion: String? = null

    @field:Element(name = "ESrisConsInv", required = false)
    var inventario: ESrisConsInv? = null

    @field:ElementList(entry = "item", inline = false, required = false, name = "TSrisOcPend")
    var ocPendientes: List<TSrisOcPendItem>? = null

    @field:ElementList(entry = "item", inline = false, required = false, name = "TSrisPosCarga")
    var posCarga: List<TSrisPosCargaItem>? = null

    @field:ElementList(entry = "item", inline = false, required = false, name = "TSrisStoPend")
    var stoPendientes: List<TSrisStoPendItem>? = null

    @field:ElementList(entry = "item", inline = false, required = false, name = "Return")
    var returnList: List<ReturnItem>? = null

    @field:ElementList(entry = "item", inline = false, required = false, name = "TExistencia")
    var existencias: List<TExistenciaItem>? = null
}
