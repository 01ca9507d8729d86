/*
 * Reads the stored evidences of one sub-activity and maps each database entity to a domain model.
 * The flag picks between all evidences and those filtered by local status.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.ActivityEvidenceLocalEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ActivityEvidencesLocalLocalRepository
import com.global.imac.libdata360.domain.models.work.poc.ActivityEvidenceLocalModel
import com.global.imac.libdata360.domain.models.work.poc.toActivityEvidenceLocalModel

class GetSubActivityEvidencesLocalUseCase(
    private val evidencesLocalLocalRepository: ActivityEvidencesLocalLocalRepository
) {

    suspend fun getBySubActivityId(subActivityId: Long, statusLocal: Boolean = false): List<ActivityEvidenceLocalModel> =
        try {
            val result = if (statusLocal) {
                evidencesLocalLocalRepository.getBySubActivityAndStatusLocal(
                    subActivityId = subActivityId
                )
            } else {
                evidencesLocalLocalRepository.getBySubActivity(subActivityId = subActivityId)
            }

            result.map(ActivityEvidenceLocalEntity::toActivityEvidenceLocalModel)
        } catch (e: Throwable) {
            // Catching Throwable makes a read error look like no data, so an empty list never
            // proves the sub-activity has no evidences.
            emptyList()
        }

}
