/*
 * Loads the boss KPI summary for one day from the POC repository, using the stored id360 and the
 * date formatted as year-month-day. It returns the result as a single domain model wrapped in a
 * Result.
 */
package com.global.imac.libdata360.domain.usecases.work.poc

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.manager.retail.poc.PocRepository
import com.global.imac.libdata360.data.repositories.claro360.requests.retail.poc.GetKpisBossRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.work.poc.KpiBossModel
import com.global.imac.libdata360.domain.models.work.poc.toKpiBossModel
import java.util.Date

class GetGenericKpisBossUseCase(
    private val pocRepository: PocRepository
) {

    suspend fun invoke(date: Date): Result<KpiBossModel> {
        return try {
            val request = GetKpisBossRequest(
                dateYearMonthDay = date.toYearMonthDayString(),
                id360 = Datastore360.getId360()
            )
            val kpisBoss = pocRepository.getKpisBoss(request).toKpiBossModel()
            Result.Success(kpisBoss)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }

}
