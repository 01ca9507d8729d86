/*
 * Builds a request from the user id and date, fetches historical retail entries through the
 * injected repository and maps each one to a domain model. Any exception becomes an empty list.
 */
package com.global.imac.global360.domain.usecases.caducidades

import com.global.imac.global360.data.repository.claro360.caducidades.ChedrauiCaducidadesRepository
import com.global.imac.global360.data.repository.claro360.requests.caducidades.HistoricalRetailRequest
import com.global.imac.global360.data.repository.claro360.responses.caducidades.toDomain
import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel

import javax.inject.Inject

class HistoricalRetailUseCase @Inject constructor(
    private val caducidadesRepository: ChedrauiCaducidadesRepository
) {
    suspend fun getHistoricalRetail(
        userId: String, date: String
    ): List<HistoricalRetailItemModel> {
        try {
            val requestPost = HistoricalRetailRequest(userId, date)
            // Order of the response items is kept by map.
            return caducidadesRepository.getHistoricalRetail(requestPost).map{ it.toDomain()}
        } catch (e: Exception) {
            // Callers cannot tell a failed request from a date with no entries, since both give an
            // empty list.
            return emptyList()
        }
    }
}
