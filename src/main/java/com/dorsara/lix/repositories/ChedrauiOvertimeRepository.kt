package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeService
import com.global.imac.global360.data.repository.claro360.requests.overtime.over.OvertimeStateRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.overtime.OverTimeHistoryRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.overtime.OverTimeRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.over.OvertimeStateResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.overtime.OverTimeHistoryResponse
import com.global.imac.global360.data.repository.claro360.responses.overtime.overtime.OverTimeRequestResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Repositorio encargado de gestionar las solicitudes de horas extra (Overtime).
 * Utiliza la capa de servicio [ChedrauiOvertimeService] para consumir los endpoints correspondientes.
 */
class ChedrauiOvertimeRepository(
    private val chedrauiOvertimeService: ChedrauiOvertimeService
) : CallApiImp() {

    /**
     * Realiza una solicitud de horas extra.
     *
     * @param request Objeto con los datos necesarios para generar la solicitud de horas extra.
     * @return Una instancia de [OverTimeRequestResponse] que contiene la respuesta del servidor.
     */
    suspend fun requestOvertime(request: OverTimeRequest): OverTimeRequestResponse {
        // The call is deferred into a lambda so that safeApiCall decides how it runs and how
        // errors surface. This repository adds no handling of its own and returns the server
        // response unchanged.
        return safeApiCall(
            call = {
                chedrauiOvertimeService.requestOvertime(request)
            }
        )
    }

    /**
     * Consulta el estado de una solicitud de horas extra.
     *
     * @param request Objeto con los datos de la consulta.
     * @return Una instancia de [OvertimeStateResponse] con el estado de la solicitud.
     */
    suspend fun stateOverTime(request: OvertimeStateRequest): OvertimeStateResponse {
        // The request is passed through without validation, so the returned state reflects only
        // what the caller put in it.
        return safeApiCall(
            call = {
                chedrauiOvertimeService.stateOverTime(request)
            }
        )
    }

    /**
     * Obtiene el historial de solicitudes de horas extra según los parámetros proporcionados.
     *
     * @param request Objeto con los datos del historial a consultar.
     * @return Una instancia de [OverTimeHistoryResponse] que contiene los registros históricos.
     */
    suspend fun historyOverTime(request: OverTimeHistoryRequest): OverTimeHistoryResponse {
        // Any filtering by the request fields is left to the service. No records are trimmed or
        // reordered here.
        return safeApiCall(
            call = {
                chedrauiOvertimeService.historyOverTime(request)
            }
        )
    }
}
