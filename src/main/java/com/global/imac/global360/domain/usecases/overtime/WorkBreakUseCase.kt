package com.global.imac.global360.domain.usecases.overtime

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.ChedrauiOvertimeWorkBreakRepository
import com.global.imac.global360.core.extensions.serverZoneId
import com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak.WorkBreakRequest
import com.global.imac.libdata360.data.local.datastore.Datastore360
import javax.inject.Inject

class WorkBreakUseCase @Inject constructor() {

    /**
     * Not constructor-injected; the repository comes from the generated provider when this use
     * case is created.
     */
    private val workBreakRepository: ChedrauiOvertimeWorkBreakRepository = ProviderRepositoriesAutoGen.provideChedrauiOvertimeWorkBreakRepository()

    /**
     * Usecase to request a work break.
     * @param idReason Reason Identifier of the work break request.
     * @param otherReason Text in case "Otros" is selected.
     * @param idSchedule Identifier of the shift that the work break will request.
     */
    suspend fun requestWorkBreak(
        id360: String,
        idReason: Int,
        otherReason: String?,
        idSchedule: Int
    ): WorkBreakResult {
        // myOwnId360 is the stored id of the signed-in user, while id360 is the employee the
        // break is requested for. The time zone is always Mexico City, whatever the device zone
        // is.
        val request = WorkBreakRequest(
            id360 = id360,
            myOwnId360 = Datastore360.getId360(),
            reasonId = idReason,
            otherReason = otherReason,
            locale = serverZoneId("America/Mexico_City").id,
            idSchedule = idSchedule,
        )

        val response = workBreakRepository.requestOverTimeWorkBreakRequest(request)
        // Only a returned idRequest counts as success. Without it, the result is Error with the
        // server message or a fixed fallback text. Repository exceptions are not caught and reach
        // the caller.
        return response.idRequest?.let { idRequest ->
            WorkBreakResult.Success(idRequest)
        } ?: WorkBreakResult.Error(response.message ?: "Error desconocido al solicitar descanso laborado")
    }

    sealed class WorkBreakResult {
        data class Success(val idRequest: Int) : WorkBreakResult()
        data class Error(val message: String) : WorkBreakResult()
    }
}
