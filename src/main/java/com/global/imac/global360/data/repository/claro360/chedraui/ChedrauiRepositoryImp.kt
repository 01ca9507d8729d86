package com.global.imac.global360.data.repository.claro360.chedraui

import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiPrintResponse
import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiScanResponse
import com.global.imac.libdata360.domain.network.CallApiImp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChedrauiRepositoryImp (
    private val chedrauiService: ChedrauiService,
    private val chedrauiPrinterService: ChedrauiPrinterService
): CallApiImp(), ChedrauiRepository {

    // safeApiCall comes from CallApiImp: an HTTP error status or an empty body becomes an
    // ApiException, so the use cases only see parsed envelopes or a thrown failure.
    override suspend fun getDetailMaterialBySku(store: String, sku: String): ChedrauiScanResponse {
        return safeApiCall { chedrauiService.getDetailMaterialBySku(store, sku) }
    }

    override suspend fun getMaterialByCodebar(store: String, codebar: String): ChedrauiScanResponse {
        return safeApiCall { chedrauiService.getDetailMaterialByCodebar(store, codebar) }
    }

    override suspend fun getPrinters(store: String): ChedrauiPrintResponse {
        return safeApiCall { chedrauiService.getPrintersByStore(store) }
    }

    override suspend fun sendToPrint(
        ipPrinter: String,
        numberOfPrinters: String,
        pricingProduct: String,
        sku: String,
        description: String,
        statusProduct: String,
        ean: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // The Call is executed on the IO dispatcher; an answered request reports whether the
        // printer service accepted it, a failed one reports the cause.
        val call = chedrauiPrinterService.sendToPrint(
            ipPrinter,
            numberOfPrinters,
            pricingProduct,
            sku,
            description,
            statusProduct,
            ean
        )
        val result = withContext(Dispatchers.IO) { runCatching { call.execute() } }
        result
            .onSuccess { response -> onSuccess(response.isSuccessful) }
            .onFailure { error -> onError(error) }
    }
}
