/*
 * Maps the inventory record element of the inventory query reply onto a mutable bean. Simple XML
 * builds it with the no-argument constructor and then writes each annotated field by element name.
 * With strict set to false, unknown child elements are skipped. Every element is optional, so a
 * missing one leaves its property null and callers must null-check each value.
 */
package com.global.imac.global360.data.repository.claro360.responses.chedraui

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "ESrisConsInv", strict = false)
class ESrisConsInv {
    @field:Element(name = "Descuento_--25", required = false)
    var descuento: String? = null

    @field:Element(name = "PrecioVenta", required = false)
    var precioVenta: String? = null

    @field:Element(name = "MargenVenta", required = false)
    var margenVenta: String? = null

    @field:Element(name = "DespProm1", required = false)
    var despProm1: String? = null

    @field:Element(name = "Matnr", required = false)
    var material: String? = null

    @field:Element(name = "Werks", required = false)
    var centro: String? = null

    @field:Element(name = "ExistUmpUni", required = false)
    var existUmpUnidad: String? = null

    /**
     * Numeric elements are typed Double, so text that cannot be read as a number fails the whole
     * parse instead of becoming null.
     */
    @field:Element(name = "ExistUmp", required = false)
    var existUmp: Double? = null

    @field:Element(name = "ReglaPrecio", required = false)
    var reglaPrecio: String? = null

    @field:Element(name = "DespProm8", required = false)
    var despProm8: String? = null

    @field:Element(name = "SemanaSuminist", required = false)
    var semanaSuministro: Double? = null

    @field:Element(name = "Ean", required = false)
    var ean: String? = null

    @field:Element(name = "Status", required = false)
    var status: String? = null

    @field:Element(name = "CantTransito", required = false)
    var cantTransito: Double? = null

    @field:Element(name = "DescArt", required = false)
    var descripcion: String? = null

    @field:Element(name = "OriginPrice", required = false)
    var originPrice: String? = null

    @field:Element(name = "SupplierCode", required = false)
    var supplierCode: String? = null

    @field:Element(name = "ExistenciaUni", required = false)
    var existenciaUnidad: String? = null

    @field:Element(name = "Utilidad", required = false)
    var utilidad: Double? = null

    @field:Element(name = "SupplierName", required = false)
    var supplierName: String? = null

    @field:Element(name = "Existencia", required = false)
    var existencia: Double? = null
}
