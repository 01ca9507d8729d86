/*
 * Copies the activity-type and activity-status catalogs from the remote repository into local
 * storage, mapping each item to its entity form. Both fetches run before either insert. Each fetch
 * and each insert sits in its own runCatching, so one failing step does not stop the rest.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.toActivityStatusEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.catalogs.toActivityTypeEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CatalogsPocLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository

class SyncCatalogsPocWithServerUseCase(
    private val pocRepository: PocRepository,
    private val catalogsPocLocalRepository: CatalogsPocLocalRepository,
) {
    // Failures are swallowed: a failed fetch yields an empty catalog, a failed insert is ignored.
    suspend operator fun invoke() {
        val activityTypes = runCatching {
            pocRepository.getActivitiesTypes()
        }.getOrElse { emptyList() }.map { it.toActivityTypeEntity() }

        val activityStatus = runCatching {
            pocRepository.getActivitiesStatus()
        }.getOrElse { emptyList() }.map { it.toActivityStatusEntity() }

        runCatching {
            // An empty list skips the insert, so the stored catalog is left as it was. The list is
            // empty when the response is empty or the fetch failed.
            if (activityTypes.isNotEmpty()) {
                catalogsPocLocalRepository.insertActivitiesType(*activityTypes.toTypedArray())
            }
        }

        runCatching {
            if (activityStatus.isNotEmpty()) {
                catalogsPocLocalRepository.insertActivitiesStatus(*activityStatus.toTypedArray())
            }
        }
    }
}
