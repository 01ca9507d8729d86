/*
 * Looks up a product for a store by barcode or by SKU and turns the outcome into a sealed result.
 * Both lookups work the same way: a response with a body becomes Success, a response without one
 * becomes Error, and any thrown exception becomes ErrorByException with its message.
 */
package com.global.imac.global360.domain.usecases.chedraui

import com.global.imac.global360.data.repository.claro360.chedraui.ChedrauiRepository
import com.global.imac.global360.data.repository.claro360.responses.chedraui.toDomain
import com.global.imac.global360.domain.models.chedraui.ChedrauiScanModel

import javax.inject.Inject

class GetMaterialUseCase @Inject constructor(
    private val chedrauiRepository: ChedrauiRepository
) {
    /**
     * Error carries no detail and means the call returned with a null body, while ErrorByException
     * means the call threw.
     */
    sealed class GetMaterialByCodebarResult {
        data class Success(val chedrauiScanModel: ChedrauiScanModel) : GetMaterialByCodebarResult()
        data class ErrorByException(val message: String) : GetMaterialByCodebarResult()
        data object Error : GetMaterialByCodebarResult()
    }

    suspend fun getByCodeBar(store: String, codebar: String): GetMaterialByCodebarResult {
        try {
            val chedrauiScanResponse = chedrauiRepository.getMaterialByCodebar(store, codebar)

            return if (chedrauiScanResponse.body != null) {
                GetMaterialByCodebarResult.Success(chedrauiScanResponse.toDomain()!!)
            }
            else{
                GetMaterialByCodebarResult.Error
            }
        } catch (e: Exception) {
            // The Spanish fallback text is used only when the exception has no message.
            return GetMaterialByCodebarResult.ErrorByException(
                e.message ?: "Ha ocurrido un error desconocido, verifique su conexión e " +
                        "intente de nuevo"
            )
        }
    }

    suspend fun getByCodeSku(store: String, sku: String): GetMaterialByCodebarResult {
        try {
            val chedrauiScanResponse = chedrauiRepository.getDetailMaterialBySku(store, sku)

            return if (chedrauiScanResponse.body != null) {
                GetMaterialByCodebarResult.Success(chedrauiScanResponse.toDomain()!!)
            }
            else{
                GetMaterialByCodebarResult.Error
            }
        } catch (e: Exception) {
            return GetMaterialByCodebarResult.ErrorByException(
                e.message ?: "Ha ocurrido un error desconocido, verifique su conexión e " +
                        "intente de nuevo"
            )
        }
    }
}
