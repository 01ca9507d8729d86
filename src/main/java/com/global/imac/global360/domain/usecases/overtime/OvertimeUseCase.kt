/*
 * Wraps two overtime repository calls in suspend functions that turn thrown exceptions into typed
 * Failure results instead of letting them escape. getOvertimeState maps its response to a domain
 * model, while requestOvertime returns the raw response. Both share one repository taken at
 * construction, and on any Exception they report it before returning the failure.
 */
package com.global.imac.global360.domain.usecases.overtime

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.data.repository.claro360.requests.overtime.over.OvertimeStateRequest
import com.global.imac.global360.data.repository.claro360.requests.overtime.overtime.OverTimeRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.over.toDomain
import com.global.imac.global360.data.repository.claro360.responses.overtime.overtime.OverTimeRequestResponse
import com.global.imac.global360.domain.models.overtime.over.OvertimeStateModel
import java.util.TimeZone
import javax.inject.Inject

class OvertimeUseCase @Inject constructor() {

    /**
     * Fetched once per instance from the generated provider and shared by both methods.
     */
    private val repository = ProviderRepositoriesAutoGen.provideChedrauiOvertimeRepository()

    /**
     * Callers branch on Success or Failure instead of catching exceptions.
     */
    sealed class OvertimeRequestResult {
        data class Success(val requests: OverTimeRequestResponse) : OvertimeRequestResult()
        data class Failure(val message: String) : OvertimeRequestResult()
    }

    sealed class OvertimeStateResult {
        data class Success(val state: OvertimeStateModel) : OvertimeStateResult()
        data class Failure(val message: String) : OvertimeStateResult()
    }

    suspend fun getOvertimeState(id360: String, idSchedule: Int): OvertimeStateResult {
        return try {
            val map = repository.stateOverTime(
                OvertimeStateRequest(id360, idSchedule)
            )
            OvertimeStateResult.Success(map.toDomain())
        } catch (exception: Exception) {
            reportException(exception)
            // Uses the fixed Spanish text when the exception carries no message.
            OvertimeStateResult.Failure(exception.message ?: "Ocurrio un error revisa tu red o intenta de nuevo")
        }
    }

    /**
     * idSchedule comes after the defaulted so and timezone, so callers that keep those defaults
     * must pass it by name.
     */
    suspend fun requestOvertime(
        id360: Long,
        myOwnId360: Long,
        date: String,
        idReason: Int,
        hoursAmount: Int,
        otherReason: String?,
        so: String = "Android",
        timezone: String = TimeZone.getDefault().id,
        idSchedule: Int

        ): OvertimeRequestResult {

        return try {
            // Arguments go in positionally, so reordering them could silently swap same-typed
            // fields such as id360 and myOwnId360.
            val user = repository.requestOvertime(
                OverTimeRequest(
                    id360,
                    myOwnId360,
                    date,
                    idReason,
                    hoursAmount,
                    otherReason,
                    so,
                    timezone,
                    idSchedule,
                )
            )

            // The response is passed back unchanged, not mapped to a domain model.
            OvertimeRequestResult.Success(requests = user)
        } catch (exception: Exception) {
            reportException(exception)
            OvertimeRequestResult.Failure(exception.message ?: "Ocurrio un error revisa tu red o intenta de nuevo")
        }
    }
}
