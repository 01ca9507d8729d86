package com.global.imac.libdata360.domain.usecases.apolo

import com.global.imac.libdata360.core.extensions.toLongOrZero
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.apolo.managers.PriceChangesApoloRepository
import com.global.imac.libdata360.data.repositories.claro360.apolo.requests.pricechanges.SearchPriceChangeMetricsRequest
import com.global.imac.libdata360.domain.models.apolo.PriceChangeMetricsFilterApolo
import com.global.imac.libdata360.domain.models.apolo.PriceChangeReportApoloModel
import com.global.imac.libdata360.domain.models.apolo.toPriceChangeReportApoloModel
import com.global.imac.libdata360.domain.models.common.Result

/**
 * Caso de uso para obtener las métricas del reporte de cambio de precio de Apolo
 *
 * @property priceChangesApoloRepository Repositorio de cambio de precio
 * @property checkApoloRolesUseCase Caso de uso para verificar permisos
 */
class GetPriceChangeMetricsApoloUseCase(
    private val priceChangesApoloRepository: PriceChangesApoloRepository,
    private val checkApoloRolesUseCase: CheckApoloRolesUseCase
) {
    /**
     * Obtiene las métricas del reporte según los filtros indicados
     *
     * @param filter Filtros de consulta
     * @param id360 Identificador de colaborador, opcional. Por defecto se utiliza el de sesión
     * @return Métricas del reporte o mensaje de error
     */
    suspend operator fun invoke(
        filter: PriceChangeMetricsFilterApolo,
        id360: String? = null
    ): Result<PriceChangeReportApoloModel> {
        // The role check runs before date validation, so a user without the role never reaches the
        // repository.
        if (!checkApoloRolesUseCase.canSeePriceChangeMetrics()) {
            return Result.Error("El usuario no cuenta con el rol para consultar las métricas de cambio de precio")
        }
        // Only a start strictly after the end is rejected. Equal start and end dates pass.
        if (filter.dateStart.after(filter.dateEnd)) {
            return Result.Error("La fecha inicial no puede ser posterior a la final")
        }
        return try {
            // An explicit id360 takes precedence. The session id is read only when none is given.
            val id = id360 ?: Datastore360.getId360()
            // Empty filter lists are sent as null instead of as empty arrays.
            val request = SearchPriceChangeMetricsRequest(
                dateStart = filter.dateStartText,
                dateEnd = filter.dateEndText,
                id360 = id.toLongOrZero(),
                branchIds = filter.branchIds.takeIf { it.isNotEmpty() },
                departmentIds = filter.departmentIds.takeIf { it.isNotEmpty() },
                dates = filter.datesText.takeIf { it.isNotEmpty() },
                collaboratorsId360 = filter.collaboratorsId360.takeIf { it.isNotEmpty() },
                placementsId360 = filter.placementsId360.takeIf { it.isNotEmpty() },
                validationsId360 = filter.validationsId360.takeIf { it.isNotEmpty() }
            )
            Result.Success(priceChangesApoloRepository.searchPriceChangeMetrics(request).data.toPriceChangeReportApoloModel())
        } catch (e: Exception) {
            // Any exception becomes an Error. A null message yields the text "null".
            Result.Error(e.message.toString())
        }
    }
}
