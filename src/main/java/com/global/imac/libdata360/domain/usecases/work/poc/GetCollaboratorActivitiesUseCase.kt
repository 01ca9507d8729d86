/*
 * Serves two reactive views of collaborator activities backed by local repositories.
 * getMyActivities chooses a one-day or an unbounded local query and maps each emitted list to
 * activity models. byFilter runs three coroutines inside one channel flow: a server sync of
 * activities for the filter's request, a refresh of the collaborator table from the server, and a
 * collector that regroups the locally observed collaborators by activity status on every change.
 * Results reach callers only through that collector, never directly from the server calls.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toDayRangeMillis
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toCollaboratorEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorActivityLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.work.poc.CollaboratorLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.CollaboratorModel
import com.global.imac.libdata360.domain.models.work.poc.catalogs.ActivityStatusCatalog
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorActivityModel
import com.global.imac.libdata360.domain.models.work.poc.toCollaboratorModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import java.util.Date

class GetCollaboratorActivitiesUseCase(
    private val pocRepository: PocRepository,
    private val collaboratorActivityLocalRepository: CollaboratorActivityLocalRepository,
    private val syncCollaboratorActivitiesWithServerUseCase: SyncCollaboratorActivitiesWithServerUseCase,
    private val collaboratorLocalRepository: CollaboratorLocalRepository,
) {

    fun getMyActivities(filterDate: Date?): Flow<List<CollaboratorActivityModel>>  = flow {
        // Read once per collection; only the date-ranged query uses it, because the unfiltered
        // query takes no id.
        val id360 = Datastore360.getId360().toLong()

        // A null filterDate falls through the elvis to the query over all local activities;
        // otherwise the date becomes a start/end millis pair for that day.
        val activitiesFlow = filterDate?.let {
            val (start, end) = it.toDayRangeMillis()
            collaboratorActivityLocalRepository.observerActivitiesWithEvidencesLocalByRangeDate(
                id360 = id360,
                startMillis = start,
                endMillis = end
            )
        } ?: collaboratorActivityLocalRepository.observerActivitiesWithEvidencesLocal()

        // emitAll keeps collecting the local flow, so every emission from it is re-emitted here as
        // a fully converted list.
        emitAll(activitiesFlow.map { activitiesList ->
            activitiesList.map { it.toCollaboratorActivityModel() }
        })
    }

    /**
     * channelFlow is needed because send is called from a launched child coroutine, which a plain
     * flow builder does not allow.
     */
    fun byFilter(activityFilter: ActivityFilter): Flow<List<ActivitiesStatus>> = channelFlow {
        // This sync runs unguarded here, so an exception it throws cancels the whole channel flow,
        // unlike the collaborator sync below, which catches its own errors.
        launch {
            val request = activityFilter.buildRequest()
            syncCollaboratorActivitiesWithServerUseCase(getActivityFromCollaboratorRequest = request)
        }

        launch {
            syncCollaboratorsWithServer()
        }

        // The job is kept so awaitClose can cancel the collector explicitly when the consumer
        // stops.
        val collectorJob = launch {
            // Each emission is converted with the filter applied, and collaborators left with no
            // activities are dropped before grouping.
            collaboratorLocalRepository.observerByActivities().collect { collabList ->
                val filteredCollaborators = collabList
                    .map { it.toCollaboratorModel(activityFilter) }
                    .filter { it.activities.isNotEmpty() }

                val statusList = filteredCollaborators.toActivitiesStatusList()
                send(statusList)
            }
        }

        // Suspends until the consumer cancels; the launched sync jobs are children of this scope
        // and are cancelled along with it.
        awaitClose { collectorJob.cancel() }
    }

    /**
     * A failed fetch or insert is printed and swallowed, so the local table keeps its old rows and
     * the collector keeps emitting them.
     */
    private suspend fun syncCollaboratorsWithServer(){
        try {
            val collaboratorList = pocRepository.getAllCollaborators(
                id360 = Datastore360.getId360()
            )

            val collaboratorList1 =
                collaboratorList.map { it.toCollaboratorEntity() }

            collaboratorLocalRepository.insert(collaboratorList1)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds up to five buckets in a fixed order. A collaborator may appear in several buckets,
     * each copy holding only that bucket's activities: one Paused plus one Declined activity gives
     * Progress and Declined entries.
     */
    fun List<CollaboratorModel>.toActivitiesStatusList(): List<ActivitiesStatus> {
        // Lista 1: Actividades en progreso
        val inProgressActivities = this.filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Started,
            ActivityStatusCatalog.Paused,
            ActivityStatusCatalog.Resumed
        )

        // Lista 2: Actividades aprobadas
        val approvedActivities = this.filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Approved
        )

        // Lista 3: Actividades completadas
        val completedActivities = this.filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Completed
        )

        // Lista 4 y 5: Pendientes y declinadas
        val pendingActivities = this.filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Pending
        )
        val declinedActivities = this.filterCollaboratorsByStatuses(
            ActivityStatusCatalog.Declined
        )

        // Construir resultado solo con listas no vacías
        return buildList {
            if (inProgressActivities.isNotEmpty()) {
                add(ActivitiesStatus.Progress(inProgressActivities))
            }
            if (approvedActivities.isNotEmpty()) {
                add(ActivitiesStatus.Approved(approvedActivities))
            }
            if (completedActivities.isNotEmpty()) {
                add(ActivitiesStatus.Completed(completedActivities))
            }
            if (pendingActivities.isNotEmpty()) {
                add(ActivitiesStatus.Pending(pendingActivities))
            }
            if (declinedActivities.isNotEmpty()) {
                add(ActivitiesStatus.Declined(declinedActivities))
            }
        }
    }

    // Función de extensión para filtrado
    private fun List<CollaboratorModel>.filterCollaboratorsByStatuses(
        vararg catalogStatus: ActivityStatusCatalog
    ): List<CollaboratorModel> {
        // copy makes a new model per bucket, leaving the input untouched; an empty list yields an
        // empty result.
        return this
            .map { collaborator ->
                val filteredActivities = collaborator.activities.filter { activity ->
                    activity.activityStatus in catalogStatus
                }

                collaborator.copy(activities = filteredActivities)
            }
            .filter { it.activities.isNotEmpty() }
    }
}
