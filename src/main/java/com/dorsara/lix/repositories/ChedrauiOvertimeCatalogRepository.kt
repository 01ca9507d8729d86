package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeCatalogService
import com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak.OverTimeSchedulesByUserDateRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.CatalogBranchResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.CatalogReasonResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.OvertimeApplicantResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.OverTimeSchedulesUserResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Repositorio para manejar catálogos relacionados con el tiempo extra.
 *
 * Extiende de [CallApiImp], cuyas llamadas a la API se hacen mediante [safeApiCall].
 *
 * @property chedrauiOvertimeCatalogService Servicio responsable de consumir los endpoints relacionados.
 */
class ChedrauiOvertimeCatalogRepository(
    private val chedrauiOvertimeCatalogService: ChedrauiOvertimeCatalogService
) : CallApiImp() {

    /**
     * Obtiene la lista de motivos disponibles para tiempo extra.
     *
     * @return Lista de [CatalogReasonResponse]
     */
    suspend fun overTimeReasons(): List<CatalogReasonResponse> {
        // The service call is wrapped in a lambda so that it runs inside safeApiCall from
        // CallApiImp. Nothing here catches, retries or converts errors, so any failure handling
        // comes from safeApiCall.
        return safeApiCall(
            call = {
                chedrauiOvertimeCatalogService.overTimeReasons()
            }
        )
    }

    /**
     * Obtiene la lista de sucursales para tiempo extra.
     *
     * @return Lista de [CatalogBranchResponse]
     */
    suspend fun overTimeBranches(): List<CatalogBranchResponse> {
        // This follows the same pattern as the reasons catalog. The list is returned as received,
        // with no filtering or sorting here.
        return safeApiCall(
            call = {
                chedrauiOvertimeCatalogService.overTimeBranches()
            },
        )
    }

    /**
     * Obtiene la lista de solicitantes para tiempo extra.
     *
     * @param id360 Identificador que se envía al servicio para obtener los solicitantes.
     * @return Lista de [OvertimeApplicantResponse]
     */
    suspend fun overTimeApplicants(id360: String): List<OvertimeApplicantResponse> {
        // id360 is forwarded unchanged. This method does no check on it, so an empty or blank
        // value reaches the service as it is.
        return safeApiCall(
            call = {
                chedrauiOvertimeCatalogService.overTimeApplicants(id360)
            }
        )
    }

    /**
     * Obtiene los horarios de trabajo de un usuario para una fecha específica.
     *
     * @param schedulesUserByDateRequest Objeto con los datos de la consulta.
     * @return Lista de [OverTimeSchedulesUserResponse].
     */
    suspend fun schedulesUserByDate(schedulesUserByDateRequest: OverTimeSchedulesByUserDateRequest): List<OverTimeSchedulesUserResponse> {
        // The request is neither checked nor altered here, so every field the service needs must
        // already be set by the caller.
        return safeApiCall(
            call = {
                chedrauiOvertimeCatalogService.schedulesUserByDate(schedulesUserByDateRequest)
            }
        )
    }

}
