package com.global.imac.global360.domain.usecases.overtime

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.core.extensions.serverZoneId
import com.global.imac.global360.data.repository.claro360.requests.overtime.supportday.SupportDayRequest
import com.global.imac.libdata360.data.local.datastore.Datastore360
import javax.inject.Inject

/**
 * UseCase for Support Day requests
 */
class SupportDayUseCase @Inject constructor() {
    private val supportDayRepository = ProviderRepositoriesAutoGen.provideChedrauiOvertimeSupportDayRepository()

    /**
     * Submit a Support Day request
     * @param collaboratorId360 ID360 of the collaborator
     * @param startDate Start date of the support day period
     * @param endDate End date of the support day period
     * @param branchId ID of the branch
     * @param reasonId ID of the reason for support
     * @param otherReason Optional specific reason text
     * @return Pair of success flag and message from the API
     */
    suspend fun requestSupportDay(
        collaboratorId360: String,
        startDate: String,
        endDate: String,
        branchId: Int,
        reasonId: Int,
        otherReason: String? = null,
    ): Pair<Boolean, String?> {
        return try {
            // Datastore360.getId360() is read inside the try, so any exception from it also
            // returns (false, message).
            val response = supportDayRepository.requestOverTimeSupportDaysRequest(
                SupportDayRequest(
                    collaboratorId360,
                    Datastore360.getId360(),
                    startDate,
                    endDate,
                    branchId,
                    reasonId,
                    otherReason,
                    serverZoneId("America/Mexico_City").id,
                )
            )

            // Returns (true, message) if the request was successful (idRequest != null),
            // or (false, message) if there was an error
            Pair(response.idRequest != null, response.message)
        } catch (exception: Exception) {
            reportException(exception)
            // When the exception has no message, a fixed fallback text is returned, which differs
            // from OvertimeUseCase's text.
            Pair(false, exception.message ?: "Ocurrió algo inesperado intentalo de nuevo")
        }
    }
}
