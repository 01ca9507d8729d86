/*
 * Parses a scan lookup SOAP envelope with Simple XML and maps its response into ChedrauiScanModel.
 * ChedrauiScanResponse holds only the Body element. The nested response carries inventory details
 * and lists of returns, stock, pending orders, POS loads and pending transfers, and the extension
 * functions below convert these one item at a time. Unlike the print mapper, a missing body or
 * response gives null, and an absent list stays null instead of becoming empty.
 */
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
 * With strict = false, Simple XML skips unknown elements in the envelope. Because Body is not
 * required, a missing Body leaves body null.
 */
@Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "Envelope", strict = false)
class ChedrauiScanResponse {
    @field:Element(name = "Body", required = false)
    var body: SoapBody? = null
}

// --- Mappers ---

fun ChedrauiScanResponse.toDomain(): ChedrauiScanModel? {
    // A null body or a null response makes the whole result null, not an empty model.
    val r = body?.response ?: return null

    return ChedrauiScanModel(
        liquidation = r.eLiquidacion,
        inventory = r.inventario?.toDomain(),
        returnItems = r.returnList?.map { it.toDomain() },
        stockItems = r.existencias?.map { it.toDomain() },
        pendingOrders = r.ocPendientes?.map { it.toDomain() },
        posLoadItems = r.posCarga?.map { it.toDomain() },
        pendingTransfers = r.stoPendientes?.map { it.toDomain() },
        materialCode = r.zmtart
    )
}

/**
 * Renames the Spanish XML field names to English ones, field for field. No value is converted or
 * given a default, so nulls carry through.
 */
fun ESrisConsInv.toDomain() = InventoryDetails(
    ean = this.ean,
    material = this.material,
    plant = this.centro,
    description = this.descripcion,
    status = this.status,
    supplierCode = this.supplierCode,
    supplierName = this.supplierName,
    stock = this.existencia,
    stockUnit = this.existenciaUnidad,
    stockUmp = this.existUmp,
    stockUmpUnit = this.existUmpUnidad,
    avgDesp8 = this.despProm8,
    avgDesp1 = this.despProm1,
    salesMargin = this.margenVenta,
    salePrice = this.precioVenta,
    profit = this.utilidad,
    originPrice = this.originPrice,
    supplyWeek = this.semanaSuministro,
    inTransit = this.cantTransito,
    discount = this.descuento,
    priceRule = this.reglaPrecio
)

/**
 * Each list element type gets a one-line mapper that copies its fields as they are.
 */
fun ReturnItem.toDomain() = ReturnItemDomain(number = this.number, row = this.row)
fun TExistenciaItem.toDomain() = StockItemDomain(warehouse = this.almacen, quantity = this.cantidad)
fun TSrisOcPendItem.toDomain() = PendingOrderDomain(purchaseOrder = this.ordenCompra)
fun TSrisPosCargaItem.toDomain() = PosLoadDomain(warehousePosition = this.posicionAlmacen, shelfLoad = this.cargaAnaquel)
fun TSrisStoPendItem.toDomain() = PendingTransferDomain(transferOrder = this.ordenTransfer, pendingQuantity = this.cantPendiente, orderUnit = this.unidadPedido, deliveryDate = this.fechaEntrega)
