/*
 * Checks a price-change validation's identifiers locally, sends it to IaApoloRepository, and then
 * optionally refreshes one activity through SyncActivitiesApoloUseCase. Any exception from either
 * call becomes Result.Error with its message. Success always carries true.
 */
package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.IaApoloRepository
import com.global.imac.libdata360.domain.models.apolo.PriceChangeIaValidationApoloModel
import com.global.imac.libdata360.domain.models.apolo.toPriceChangesValidIaRequest
import com.global.imac.libdata360.domain.models.common.Result

class ValidatePriceChangeIaApoloUseCase(
    private val iaApoloRepository: IaApoloRepository,
    private val syncActivitiesApoloUseCase: SyncActivitiesApoloUseCase
) {
    suspend operator fun invoke(
        validation: PriceChangeIaValidationApoloModel,
        activityId: Long? = null
    ): Result<Boolean> {
        // These guards return before any request, so a processId of 0 or a taskId of "  " never
        // reaches the repository.
        if (validation.processId <= 0) return Result.Error("La validación no tiene identificador de proceso")
        if (validation.taskId.isBlank()) return Result.Error("La validación no tiene identificador de tarea")

        return try {
            iaApoloRepository.priceChangesValidIa(validation.toPriceChangesValidIaRequest())
            // The refresh runs only when an activityId is given and only after the validation call
            // returns. If the refresh throws, the result is Error even though the validation was
            // already sent.
            activityId?.let { syncActivitiesApoloUseCase.refreshAfterControl(it) }
            Result.Success(true)
        } catch (exception: Exception) {
            Result.Error(exception.message.toString())
        }
    }
}
