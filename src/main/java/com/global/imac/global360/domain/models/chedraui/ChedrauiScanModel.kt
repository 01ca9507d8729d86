/*
 * Bundles a liquidation value, inventory details, a material code and five item lists into one
 * object.
 */
package com.global.imac.global360.domain.models.chedraui

/**
 * Every property is nullable but has no default, so callers must pass each one, using null where a
 * value is absent.
 */
data class ChedrauiScanModel(
    val liquidation: String?,
    val inventory: InventoryDetails?,
    val returnItems: List<ReturnItemDomain>?,
    val stockItems: List<StockItemDomain>?,
    val pendingOrders: List<PendingOrderDomain>?,
    val posLoadItems: List<PosLoadDomain>?,
    val pendingTransfers: List<PendingTransferDomain>?,
    val materialCode: String?,
)
