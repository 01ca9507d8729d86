/*
 * Defines the contract the app uses for product lookup and label printing. The lookups and the
 * printer list suspend and return the parsed response directly. Printing returns nothing and
 * reports its result through callbacks instead.
 */
package com.global.imac.global360.data.repository.claro360.chedraui

import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiPrintResponse
import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiScanResponse

interface ChedrauiRepository {
    suspend fun getDetailMaterialBySku(store: String, sku: String) : ChedrauiScanResponse
    suspend fun getMaterialByCodebar(store: String, codebar: String) : ChedrauiScanResponse
    suspend fun getPrinters(store: String) : ChedrauiPrintResponse
    /**
     * The result comes back through onSuccess or onError rather than a return value, so callers
     * must handle both lambdas.
     */
    suspend fun sendToPrint(
        ipPrinter : String,
        numberOfPrinters : String,
        pricingProduct : String,
        sku : String,
        description : String,
        statusProduct : String,
        ean : String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    )
}
