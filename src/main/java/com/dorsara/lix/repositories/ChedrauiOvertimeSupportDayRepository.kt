package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeSupportDayService
import com.global.imac.global360.data.repository.claro360.requests.overtime.supportday.SupportDayRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.supportday.SupportDayRequestResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Repositorio encargado de gestionar las solicitudes de días por apoyo (Support Days).
 **/
class ChedrauiOvertimeSupportDayRepository(
    private val chedrauiOvertimeSupportDayService: ChedrauiOvertimeSupportDayService
) : CallApiImp() {

    /**
     * Envía una solicitud de días por apoyo al servicio correspondiente.
     *
     * Esta función llama al servicio [ChedrauiOvertimeSupportDayService]
     * a través de [safeApiCall].
     *
     * @param request Objeto que contiene los datos necesarios
     * para realizar la solicitud de días por apoyo.
     * @return Un objeto de tipo [SupportDayRequestResponse] con la respuesta del servicio.
     */
    suspend fun requestOverTimeSupportDaysRequest(request: SupportDayRequest): SupportDayRequestResponse {
        // The service call runs inside the lambda given to safeApiCall. The request is forwarded
        // unchanged and the response is returned as it is, so any checks on the support days must
        // happen before this call.
        return safeApiCall(
            call = {
                chedrauiOvertimeSupportDayService.requestOverTimeSupportDaysRequest(request)
            }
        )
    }
}
