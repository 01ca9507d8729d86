/*
 * Loads the signed-in user's history of overtime, work-break and support-day requests for a date
 * range and returns it as a sealed result. `invoke` builds one history request from the stored
 * id360 and the two formatted dates, sends it through the repository, and maps each of the three
 * response lists to `OverTimeRequestModel`. Any exception thrown while building, sending or
 * mapping is caught and turned into the `Error` variant. No state is kept between calls apart from
 * the repository reference.
 */
package com.global.imac.global360.domain.usecases.overtime.overtime

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.ChedrauiOvertimeRepository
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.data.repository.claro360.requests.overtime.OverTimeRangeDateModel
import com.global.imac.global360.data.repository.claro360.requests.overtime.overtime.OverTimeHistoryRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.overtime.toDomain
import com.global.imac.global360.data.repository.claro360.responses.overtime.supportdays.toDomain
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.toDomain
import com.global.imac.global360.domain.models.overtime.overtime.OverTimeRequestModel
import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import java.time.LocalDate
import javax.inject.Inject

/**
 * Each instance has its own repository reference, so no call order is needed: `invoke` can be
 * called repeatedly with any range.
 */
class OverTimeHistoricalUseCase @Inject constructor() {

    /**
     * The repository comes from the provider when the instance is constructed, not from the
     * injected constructor, so tests cannot swap it through injection.
     */
    private val overTimeRepository: ChedrauiOvertimeRepository = ProviderRepositoriesAutoGen.provideChedrauiOvertimeRepository()

    /**
     * Usecase to obtain the historical of the overtime's requests.
     * @param startDate start date of the historical
     * @param endDate end date of the historical
     */
    suspend operator fun invoke(startDate: LocalDate, endDate: LocalDate): OverTimeHistoricalResult {
        // A failed request returns the Error variant; a successful one returns Success.
        return try {
            // The id360 conversion to Long and the date formatting both run inside the try, so a
            // failure in either ends in `Error`. The range is passed as given, with no check that
            // `startDate` is not after `endDate`.
            val response = overTimeRepository.historyOverTime(
                OverTimeHistoryRequest(id360 = Datastore360.getId360().toLong(),
                    rangeDate = OverTimeRangeDateModel(
                        startDate = startDate.toYearMonthDayString(),
                        endDate = endDate.toYearMonthDayString(),
                    ),
            ))

            // A null list in the response becomes an empty list. For example, if `workBreak` is
            // null but `overtime` has two entries, Success holds two overtime items and no work
            // breaks, so callers cannot tell a missing list from an empty one.
            OverTimeHistoricalResult.Success(
                overtime = response.overtime?.map{ it.toDomain() } ?: emptyList(),
                workBreak = response.workBreak?.map{ it.toDomain() } ?: emptyList(),
                supportDay = response.supportDay?.map{ it.toDomain() } ?: emptyList(),
            )
        } catch (e: Exception) {
            // The failure is reported before the Error result is returned to the caller.
            reportException(e)
            // The message falls back to `toString()` when the exception has none, so the error
            // text is never null.
            return OverTimeHistoricalResult.Error(e.message ?: e.toString())

            // Mock data, not returned to callers.
            return OverTimeHistoricalResult.Success(
                overtime = listOf(OverTimeRequestModel(
                    leader = "Jorge Ramírez",
                    supervisor = "Elena Torres",
                    brandManager = "Luis Herrera",
                    teamLeader = "Ramírez",
                    zoneSupervisor = "Torres",
                    requestLeader = "Herrera",
                    numberOfHours = 12,
                    createDate = "2026-05-12 12:34:56",
                    requestState = "Autorizada",
                    requestDate = "2026-05-15",
                    shift = "Aperturas",
                )),
                workBreak = listOf(OverTimeRequestModel(
                    leader = "Jorge Ramírez",
                    supervisor = "Elena Torres",
                    brandManager = "Luis Herrera",
                    teamLeader = "Ramírez",
                    zoneSupervisor = "Torres",
                    requestLeader = "Herrera",
                    createDate = "2023-12-12 12:34:56",
                    requestState = "Autorizacion",
                    requestDate = "2023-12-15",
                    shift = "Aperturas",
                )),
                supportDay = listOf(OverTimeRequestModel(
                    leader = "Jorge Ramírez",
                    supervisor = "Elena Torres",
                    brandManager = "Luis Herrera",
                    teamLeader = "Ramírez",
                    zoneSupervisor = "Torres",
                    requestLeader = "Herrera",
                    createDate = "2023-12-12 12:34:56",
                    requestState = "Rechazada",
                    startDate = "2023-12-01",
                    endDate = "2023-12-02",
                    location = "Sucursal 123",
                    shift = "Aperturas",
                )),
            )
        }
    }

    /**
     * There are only two variants, so a `when` over this result needs no `else` branch.
     */
    sealed class OverTimeHistoricalResult {
        /**
         * All three lists use the same model type. Each kind of request fills in different
         * optional fields, such as hours, request date, or a start and end date with a location.
         */
        data class Success(
            val overtime: List<OverTimeRequestModel>,
            val workBreak: List<OverTimeRequestModel>,
            val supportDay: List<OverTimeRequestModel>
        ) : OverTimeHistoricalResult()

        /**
         * `errorMessage` comes from the caught exception and is not translated for display.
         */
        data class Error(val errorMessage: String) : OverTimeHistoricalResult()
    }
}
