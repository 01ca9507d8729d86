/*
 * Fetches the current working-day status for the stored id360 and maps it into a
 * StatusWorkingDayModel wrapped in Status. When the server response has no status object, it
 * builds a placeholder model marked Without, with empty strings, zero counts and the device's
 * default time zone. As a result, callers get Success whenever no exception occurs.
 */
package com.global.imac.libdata360.domain.usecases.work.workingday.poc

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetStatusWorkingDayPocRequest
import com.global.imac.libdata360.domain.models.work.workingday.Status
import com.global.imac.libdata360.domain.models.work.workingday.StatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.toStatusWorkingDayModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus

import java.util.TimeZone

class GetStatusPocWorkingDayUseCase(private val pocRepository: PocRepository) {

    suspend operator fun invoke(sync: Boolean = true): Status<StatusWorkingDayModel> {
        return try {
            // This request takes the id as a Long, whereas the start and finish requests receive
            // the stored id360 as read.
            val id360 = Datastore360.getId360().toLongOrZero()
            val request = GetStatusWorkingDayPocRequest(id360)

            val response = pocRepository.getStatusWorkingDay(request)

            // The smart cast lets the non-null branch call toStatusWorkingDayModel directly on the
            // property without a null check.
            if (response.statusWorkingDayPocResponse != null) {
                Status.Success(response.statusWorkingDayPocResponse.toStatusWorkingDayModel())
            } else {
                // No working day on the server: empty model with status "Without"
                Status.Success(
                    StatusWorkingDayModel(
                        dateUpdated = "",
                        dateCreated = "",
                        timezone = TimeZone.getDefault().id,
                        timeUpdated = "",
                        idStatus = WorkingDayStatus.Without.id,
                        dateFinished = "",
                        timeFinished = "",
                        timeCreated = "",
                        id = 0,
                        status = "Without",
                        breakdownOfTimeConnected = StatusWorkingDayModel.BreakdownOfTimeConnectedModel(
                            journalActive = false,
                            journalMinutes = 0,
                            journalPaused = false,
                            pauseMinutes = 0,
                            startJournal = "",
                            timezone = "",
                            idRegJournal = 0,
                            endCalculation = "",
                            segments = listOf()
                        )
                    )
                )
            }
        } catch (ex: Exception) {
            // Exceptions from the datastore, the repository or the mapping all end here as Error
            // carrying the message text. If the exception has no message, the text is "null".
            Status.Error(ex.message.toString())
        }
    }

}
