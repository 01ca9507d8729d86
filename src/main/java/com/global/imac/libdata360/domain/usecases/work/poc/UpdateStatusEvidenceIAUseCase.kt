/*
 * Finds the last evidence of a sub-activity whose status is not Local and writes the given status
 * id and percentageIA to it. The outcome comes back as a Result instead of an exception.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.catalogs.EvidenceStatus

class UpdateStatusEvidenceIAUseCase(private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository) {
    suspend operator fun invoke(subActivityId: Long, evidenceStatusId: Long, percentageIA: Double): Result<Unit> =
        try {
            val list = evidencesLocalLocalRepository.getBySubActivity(subActivityId)
            // Latest evidence that is no longer in the local-only status
            val entity = list.lastOrNull { it.statusId != EvidenceStatus.Local.id } ?: return Result.Error("This Sub Activity doesn't have evidences")

            // If the matched entity has a null localId, the !! throws and the catch below turns
            // that into an Error.
            evidencesLocalLocalRepository.updateStatusIA(
                entity.localId!!,
                evidenceStatusId,
                percentageIA
            )
            Result.Success(Unit)
        } catch (ex: Exception) {
            // A null exception message becomes the text "null" here.
            Result.Error(ex.message.toString())
        }
}
