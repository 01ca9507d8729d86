package com.dorsara.lix.repositories

import com.global.imac.global360.data.repository.claro360.chedraui.overtime.ChedrauiOvertimeWorkBreakService
import com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak.WorkBreakRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.WorkBreakRequestResponse
import com.global.imac.libdata360.domain.network.CallApiImp

/**
 * Repositorio para manejar solicitudes de descansos laborales (WorkBreak)
 * relacionadas con tiempo extra.
 *
 * Extiende de [CallApiImp], lo que permite el uso del método [safeApiCall]
 * para las llamadas al servicio remoto.
 *
 * @property chedrauiOvertimeWorkBreakService Servicio que define los endpoints
 * relacionados con los descansos laborales.
 */
class ChedrauiOvertimeWorkBreakRepository(
    private val chedrauiOvertimeWorkBreakService: ChedrauiOvertimeWorkBreakService
) : CallApiImp() {

    /**
     * Envía una solicitud de descanso laboral al servicio.
     *
     * Esta función realiza una llamada al endpoint correspondiente del
     * servicio [ChedrauiOvertimeWorkBreakService] mediante el método [safeApiCall].
     *
     * @param request Objeto de tipo [WorkBreakRequest] que contiene los datos necesarios
     * para crear la solicitud de descanso.
     * @return Un objeto [WorkBreakRequestResponse] con la respuesta del servidor.
     */
    suspend fun requestOverTimeWorkBreakRequest(request: WorkBreakRequest): WorkBreakRequestResponse {
        // Passing the call as a lambda lets safeApiCall from CallApiImp run it and handle its
        // outcome. This method neither validates the request nor changes the response, so the work
        // break data must be complete before it is sent.
        return safeApiCall(
            call = {
                chedrauiOvertimeWorkBreakService.requestOverTimeWorkBreakRequest(request)
            }
        )
    }

}
