/*
 * Provides the working-day status from a remote service, with a local cache behind it. getRemote
 * fetches the status, stores it locally under the current user's id and returns the model.
 * getLocal reads the cache first and, when the entry is missing and forceGetRemote is set, runs
 * getRemote to fill the cache before reading it again. Both methods turn any Exception into
 * Status.Error instead of throwing.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity
import com.global.imac.libdata360.data.local.room.workingday.entities.toStatusWorkingDayEntity
import com.global.imac.libdata360.data.local.room.workingday.repositories.StatusWorkingDayLocalRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.managers.WorkingDayRepository
import com.global.imac.libdata360.data.repositories.claro360.woringday.requests.GetStatusWorkingDayRequest
import com.global.imac.libdata360.data.repositories.claro360.woringday.responses.GetStatusWorkingDayResponse
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.toStatusWorkingDayModel

class GetStatusWorkingDayStatusUseCase(
    private val workingDayRepository: WorkingDayRepository,
    private val statusWorkingDayLocalRepository: StatusWorkingDayLocalRepository
) {

    /**
     * The response is converted to a model once, and that same model is used for the stored entity
     * and for the returned Success.
     */
    suspend fun getRemote(getStatusWorkingDayRequest: GetStatusWorkingDayRequest): Status {
        return try {

            val response: GetStatusWorkingDayResponse =
                workingDayRepository.getStatusWorkingDay(getStatusWorkingDayRequest)

            val statusWorkingDayModel: StatusWorkingDayModel = response.toStatusWorkingDayModel()
            // The entity is tagged with the id now held in Datastore360, whatever id the request
            // carried.
            val usuarioId: String = Datastore360.getId360()
            val statusWorkingDayEntity: StatusWorkingDayEntity =
                statusWorkingDayModel.toStatusWorkingDayEntity(id360 = usuarioId)
            statusWorkingDayLocalRepository.insert(statusWorkingDayEntity = statusWorkingDayEntity)

            return Status.Success(statusWorkingDayModel = statusWorkingDayModel)

        } catch (e: Exception) {
            // A null exception message becomes the text "null" through the string template.
            Status.Error(message = "${e.message}")
        }
    }

    suspend fun getLocal(forceGetRemote: Boolean = true): Status {
        return try {

            var statusWorkingDayEntity: StatusWorkingDayEntity? =
                statusWorkingDayLocalRepository.getStatus()
            // When forceGetRemote is false, a missing cache entry goes straight to the error
            // below.
            if ((statusWorkingDayEntity == null) && forceGetRemote) {
                val getStatusWorkingDayRequest: GetStatusWorkingDayRequest =
                    GetStatusWorkingDayRequest(usuarioId = Datastore360.getId360())
                // The returned Status is ignored and success is judged by reading the cache again,
                // so a failed remote call ends in the "No existe" error instead of the remote
                // message.
                getRemote(getStatusWorkingDayRequest = getStatusWorkingDayRequest)
                statusWorkingDayEntity = statusWorkingDayLocalRepository.getStatus()
            }

            if (statusWorkingDayEntity == null) {
                return Status.Error(message = "No existe una jornada laboral")
            }
            val statusWorkingDayModel: StatusWorkingDayModel =
                statusWorkingDayEntity.toStatusWorkingDayModel()

            return Status.Success(statusWorkingDayModel = statusWorkingDayModel)
        } catch (e: Exception) {
            Status.Error(message = "${e.message}")
        }
    }

    sealed class Status {
        data class Success(val statusWorkingDayModel: StatusWorkingDayModel) : Status()
        data class Error(val message: String) : Status()
    }

}
