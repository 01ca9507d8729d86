/*
 * Streams the user's weekly schedule from the local database while refreshing that database from
 * the server at the same time. Every snapshot the local observer reports is emitted as domain
 * models. The server sync writes into the same store, so fresh data reaches collectors through the
 * observer and not directly. A failed or empty server reply leaves the stored rows as they are.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.entitites.work.poc.ScheduleUserEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.toScheduleUserEntity
import com.global.imac.libdata360.data.local.room.repositories.work.poc.ScheduleUserLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetWeekScheduleRequest
import com.global.imac.libdata360.domain.models.work.poc.ScheduleModel
import com.global.imac.libdata360.domain.models.work.poc.toScheduleModel
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

class GetWeekScheduleUseCase(
    private val pocRepository: PocRepository,
    private val scheduleUserLocalRepository: ScheduleUserLocalRepository
) {

    operator fun invoke(): Flow<List<ScheduleModel>> = channelFlow {
        // The job is kept so that awaitClose can cancel the database observation once the
        // collector stops.
        val localJob = launch {
            scheduleUserLocalRepository.observerSchedule().collect { entities ->
                send(entities.map(ScheduleUserEntity::toScheduleModel))
            }
        }

        // The sync runs on the IO dispatcher as a child of the flow's scope, and it is not awaited
        // before local emissions begin.
        launch(Dispatchers.IO) {
            syncWithServer()
        }

        awaitClose { localJob.cancel() }
    }

    private suspend fun syncWithServer() {
        // One zone is both sent with the request and used to convert the response, so stored times
        // match what the server computed.
        val timeZone = ZoneId.systemDefault()
        val request = GetWeekScheduleRequest(
            id360 = Datastore360.getId360(),
            timeZone = timeZone.id
        )
        val response = try {
            pocRepository.getWeekSchedule(getWeekScheduleRequest = request)
        } catch (e: Throwable) {
            emptyList()
        }

        // An empty list stands for both a failed request and a week with no schedule, and in
        // either case nothing is inserted.
        if (response.isEmpty()) {
            // Nothing to save
            return
        }

        // Save into the local database
        scheduleUserLocalRepository.insert(scheduleUserEntityList = response.map { it.toScheduleUserEntity(zoneId = timeZone) })
    }

}
