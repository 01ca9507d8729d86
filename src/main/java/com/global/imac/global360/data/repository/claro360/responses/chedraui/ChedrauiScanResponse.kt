package com.global.imac.global360.data.repository.claro360.responses.chedraui

import com.global.imac.global360.domain.models.chedraui.ChedrauiScanModel
import com.global.imac.global360.domain.models.chedraui.InventoryDetails
import com.global.imac.global360.domain.models.chedraui.PendingOrderDomain
import com.global.imac.global360.domain.models.chedraui.PendingTransferDomain
import com.global.imac.global360.domain.models.chedraui.PosLoadDomain
import com.global.imac.global360.domain.models.chedraui.ReturnItemDomain
import com.global.imac.global360.domain.models.chedraui.StockItemDomain
import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root

/**
 * strict = false lets extra envelope elements be skipped instead of failing the parse.
 */
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "Envelope", strict = false)
class ChedrauiScanResponse {
    /**
     * required = false means an envelope without Body parses with body set to null.
     */
    @Element(name = "Body", required = false)
    var body: SoapBody? = null
}

// --- Mappers ---

fun ChedrauiScanResponse.toDomain(): ChedrauiScanModel? {
    // Unlike the print mapper, a missing body or response returns null instead of an empty model.
    val r = body?.response ?: return null

    // Absent sections stay null rather than empty lists. Callers can tell a missing section from
    // an empty one.
    return ChedrauiScanModel(
        eLiquidacion = r.eLiquidacion,
        inventory = r.inventario?.toDomain(),
        returns = r.returnList?.map { it.toDomain() },
        stocks = r.existencias?.map { it.toDomain() },
        openOrders = r.ocPendientes?.map { it.toDomain() },
        posLoads = r.posCarga?.map { it.toDomain() },
        pendingTransfers = r.stoPendientes?.map { it.toDomain() },
        zmtart = r.zmtart
    )
}

/**
 * Field-for-field copy. No value is converted, defaulted or checked.
 */
fun ESrisConsInv.toDomain() = InventoryDetails(
    ean = this.ean,
    material = this.material,
    centro = this.centro,
    descripcion = this.descripcion,
    status = this.status,
    supplierCode = this.supplierCode,
    supplierName = this.supplierName,
    existencia = this.existencia,
    existenciaUnidad = this.existenciaUnidad,
    existUmp = this.existUmp,
    existUmpUnidad = this.existUmpUnidad,
    despProm8 = this.despProm8,
    despProm1 = this.despProm1,
    margenVenta = this.margenVenta,
    precioVenta = this.precioVenta,
    utilidad = this.utilidad,
    originPrice = this.originPrice,
    semanaSuministro = this.semanaSuministro,
    cantTransito = this.cantTransito,
    descuento = this.descuento,
    reglaPrecio = this.reglaPrecio
)

/**
 * These item mappers copy fields as they are. Nulls are kept.
 */
fun ReturnItem.toDomain() = ReturnItemDomain(number = this.number, row = this.row)
fun TExistenciaItem.toDomain() = StockItemDomain(almacen = this.almacen, cantidad = this.cantidad)
fun TSrisOcPendItem.toDomain() = PendingOrderDomain(ordenCompra = this.ordenCompra)
fun TSrisPosCargaItem.toDomain() = PosLoadDomain(posicionAlmacen = this.posicionAlmacen, cargaAnaquel = this.cargaAnaquel)
fun TSrisStoPendItem.toDomain() = PendingTransferDomain(ordenTransfer = this.ordenTransfer, cantPendiente = this.cantPendiente, unidadPedido = this.unidadPedido, fechaEntrega = this.fechaEntrega)
