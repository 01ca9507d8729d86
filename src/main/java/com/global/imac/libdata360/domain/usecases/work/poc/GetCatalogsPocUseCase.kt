/*
 * Reads the POC activity status and activity type catalogs from local storage and resolves each
 * stored row to its catalog entry by id.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.room.repositories.work.poc.CatalogsPocLocalRepository
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityTypeCatalog

class GetCatalogsPocUseCase(
    private val catalogsPocLocalRepository: CatalogsPocLocalRepository
) {

    /**
     * No try/catch here, so local repository failures reach the caller. The output list keeps the
     * row order and count of the stored rows.
     */
    suspend fun getActivitiesStatus() = catalogsPocLocalRepository.getAllActivitiesStatus()
        .map { ActivityStatusCatalog.getById(it.id) }

    suspend fun getActivitiesTypes() = catalogsPocLocalRepository.getAllActivitiesTypes()
        .map { ActivityTypeCatalog.getById(it.id) }

}
