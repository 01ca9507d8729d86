package com.global.imac.global360.domain.usecases.overtime

import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.dorsara.lix.repositories.ChedrauiOvertimeCatalogRepository
import com.global.imac.global360.core.exceptions.reportException
import com.global.imac.global360.data.repository.claro360.requests.overtime.workbreak.OverTimeSchedulesByUserDateRequest
import com.global.imac.global360.data.repository.claro360.responses.overtime.catalog.toDomain
import com.global.imac.global360.data.repository.claro360.responses.overtime.workbreak.toDomain
import com.global.imac.global360.domain.models.overtime.CatalogBranchModel
import com.global.imac.global360.domain.models.overtime.CatalogReasonModel
import com.global.imac.global360.domain.models.overtime.OverTimeScheduleModel
import com.global.imac.global360.domain.models.overtime.OvertimeApplicantModel
import com.global.imac.libdata360.data.local.datastore.Datastore360
import javax.inject.Inject

/**
 * Caso de uso para obtener los catálogos de Overtime (sucursales, razones,
 * solicitantes y horarios por usuario).
 */
class CatalogUseCase @Inject constructor() {

    /**
     * Each catalog has its own Success/Error pair, so a caller's when over one result type needs
     * only these two branches.
     */
    sealed class CatalogBranchResult {
        data class Success(val branches: List<CatalogBranchModel>) : CatalogBranchResult()
        data class Error(val message: String) : CatalogBranchResult()
    }

    sealed class CatalogReasonResult {
        data class Success(val reasons: List<CatalogReasonModel>) : CatalogReasonResult()
        data class Error(val message: String) : CatalogReasonResult()
    }

    sealed class CatalogApplicantResult {
        data class Success(val applicants: List<OvertimeApplicantModel>) :
            CatalogApplicantResult()
        data class Error(val message: String) : CatalogApplicantResult()
    }

    /**
     * Obtained from the provider once, when the use case is constructed rather than injected, and
     * reused by all four calls.
     */
    private val repository: ChedrauiOvertimeCatalogRepository =
        ProviderRepositoriesAutoGen.provideChedrauiOvertimeCatalogRepository()

    suspend fun getBranches(): CatalogBranchResult {
        return try {
            val branches =
                repository.overTimeBranches().map { it.toDomain() }
            CatalogBranchResult.Success(branches)
        } catch (e: Exception) {
            e.reportException()
            // If the exception has no message, the fixed network-error text is used instead, so
            // Error.message is never null.
            CatalogBranchResult.Error(e.message ?: "Ocurrió un error, Revisa tu red o intenta nuevamente")
        }
    }

    suspend fun getReasons(): CatalogReasonResult {
        return try {
            val reasons =
                repository.overTimeReasons().map { it.toDomain() }
            CatalogReasonResult.Success(reasons)
        } catch (e: Exception) {
            e.reportException()
            CatalogReasonResult.Error(e.message ?: "Ocurrió un error, Revisa tu red o intenta nuevamente")
        }
    }

    suspend fun getApplicants(): CatalogApplicantResult {
        return try {
            // The applicant list is scoped to the id stored in Datastore360; if reading it throws,
            // the same catch returns an Error.
            val userId = Datastore360.getId360()
            val applicants =
                repository.overTimeApplicants(userId).map { it.toDomain() }
            CatalogApplicantResult.Success(applicants)
        } catch (e: Exception) {
            e.reportException()
            CatalogApplicantResult.Error(
                e.message ?: "Ocurrió un error, Revisa tu red o intenta nuevamente"
            )
        }
    }

    sealed class CatalogSchedulesResult {
        data class Success(val schedules: List<OverTimeScheduleModel>) : CatalogSchedulesResult()
        data class Error(val message: String) : CatalogSchedulesResult()
    }

    suspend fun getSchedulesByUserId(id360: String, date: String): CatalogSchedulesResult {
        return try {
            // id360 and date are passed into the request unchanged; their format is not checked
            // here.
            val request = OverTimeSchedulesByUserDateRequest(id360, date)
            val schedules = repository.schedulesUserByDate(request).map { it.toDomain() }
            CatalogSchedulesResult.Success(schedules)
        } catch (e: Exception) {
            e.reportException()
            CatalogSchedulesResult.Error(
                e.message ?: "Ocurrió un error, Revisa tu red o intenta nuevamente"
            )
        }
    }
}
