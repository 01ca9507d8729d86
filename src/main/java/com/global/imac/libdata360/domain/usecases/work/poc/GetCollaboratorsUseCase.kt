/*
 * Serves collaborators from the local repository and refreshes that store from the server through
 * PocRepository. The observer flows stream the local data and start a server sync beside it, so a
 * completed sync shows up as a new emission once its rows are inserted. The suspend getters
 * optionally sync first and then read the store once. Sync errors are printed and swallowed, so
 * callers always fall back to whatever is cached.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class GetCollaboratorsUseCase(
    private val pocRepository: PocRepository,
    private val collaboratorLocalRepository: CollaboratorLocalRepository
) {
    // Emits collaborators whose working-day state matches onWorkingDay, or all of them when it is null
    fun observer(onWorkingDay: Boolean?): Flow<List<CollaboratorModel>> = channelFlow {
        // Observation runs in its own child job so the awaitClose below can cancel it when the
        // collector stops.
        val observerJob = launch {
            collaboratorLocalRepository.observerAll().collect { entities ->
                val data = entities.map { it.toCollaboratorModel() }.filter {
                    // A null filter keeps every row; onWorkingDay = false keeps only rows whose
                    // isInWorkingDay is false.
                    onWorkingDay == null || it.isInWorkingDay == onWorkingDay
                }
                send(data)
            }
        }

        // Sincronizar en background (sin cancelar la observación)
        launch {
            syncWithServer()
        }

        // Suspends until the collector goes away, then stops the local observation.
        awaitClose { observerJob.cancel() }
    }

    fun observerById(id360: Long): Flow<CollaboratorModel?> = channelFlow {
        val observerJob = launch {
            collaboratorLocalRepository.observerAll().collect { entities ->
                val data = entities.find { it.id360 == id360 }?.toCollaboratorModel()
                send(data)
            }
        }

        launch {
            syncWithServer()
        }

        awaitClose { observerJob.cancel() }
    }

    suspend fun getAll(force: Boolean = true): List<CollaboratorModel>{
        // force defaults to true, so a plain call hits the server every time; a failed sync still
        // returns the cached rows.
        if (force) syncWithServer()
        return collaboratorLocalRepository.getAll().map { it.toCollaboratorModel() }
    }

    suspend fun getOnWorkingDay(force: Boolean = true): List<CollaboratorModel> {
        // Syncs through the online-only endpoint, while the working-day filter is applied by the
        // local query.
        if (force) syncWithServerOnlyOnLine()
        return collaboratorLocalRepository.getOnWorkingDay().map { it.toCollaboratorModel() }
    }

    private suspend fun syncWithServer(){
        try {
            val id360 = Datastore360.getId360()
            val response = pocRepository.getAllCollaborators(id360)
            collaboratorLocalRepository.insert(response.map { it.toCollaboratorEntity() })
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    private suspend fun syncWithServerOnlyOnLine(){
        try {
            val id360 = Datastore360.getId360()
            val response = pocRepository.getAllCollaboratorsOnline(id360)
            collaboratorLocalRepository.insert(response.map { it.toCollaboratorEntity() })
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    suspend fun synchronizeWithServer(onlyOnline: Boolean) {
        if(onlyOnline){
            syncWithServerOnlyOnLine()
        } else {
            syncWithServer()
        }
    }
}
