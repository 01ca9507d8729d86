/*
 * Wraps the repository's printer operations for the user interface layer. invoke fetches the
 * printers of a store and returns Success with the converted model, or Error with a message when
 * anything throws. sendToPrinter passes the label fields to the repository unchanged and reports
 * the outcome only through the onSuccess and onError callbacks, not through a return value.
 */
package com.global.imac.global360.domain.usecases.chedraui

import com.global.imac.global360.data.repository.claro360.chedraui.ChedrauiRepository
import com.global.imac.global360.data.repository.claro360.responses.chedraui.ChedrauiPrintResponse
import com.global.imac.global360.data.repository.claro360.responses.chedraui.toDomain
import com.global.imac.global360.domain.models.chedraui.ChedrauiPrinterModel

import javax.inject.Inject

class GetPrintersUseCase @Inject constructor(
    private val chedrauiRepository: ChedrauiRepository
){
    sealed class GetPrintersResult {
        data class Success(val printerModel: ChedrauiPrinterModel) : GetPrintersResult()
        data class Error(val message: String) : GetPrintersResult()
    }

    suspend operator fun invoke(
        store: String
    ): GetPrintersResult {
        return try {
            val chedrauiPrintResponse: ChedrauiPrintResponse = chedrauiRepository.getPrinters(store)
            GetPrintersResult.Success(chedrauiPrintResponse.toDomain())
        } catch (e: Exception) {
            // A missing exception message falls back to a fixed text, so Error always holds a
            // string.
            GetPrintersResult.Error(e.message ?: "Unknown error")
        }
    }

    suspend fun sendToPrinter(
        ipPrinter: String,
        numberOfPrinters: String = "1",
        pricingProduct: String,
        sku: String,
        description: String,
        statusProduct: String,
        ean: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Nothing here catches exceptions, unlike invoke, so anything the repository throws
        // reaches the caller.
        chedrauiRepository.sendToPrint(
            ipPrinter,
            numberOfPrinters,
            pricingProduct,
            sku,
            description,
            statusProduct,
            ean,
            onSuccess,
            onError
        )
    }
}
