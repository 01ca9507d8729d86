package com.global.imac.libdata360.domain.usecases.sos

import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.repositories.claro360.sos.managers.SosRepository
import com.global.imac.libdata360.data.repositories.claro360.sos.request.SosRequest
import com.global.imac.libdata360.domain.models.common.Result
import com.global.imac.libdata360.domain.models.sos.SosType
import com.global.imac.libdata360.utils.DateUtils

/**
 * Raises an SOS of the given type for the signed-in user at the given position, sending it to url.
 */
class RequestSosUseCase(
    private val sosRepository: SosRepository
) {
    suspend operator fun invoke(
        url: String,
        sosType: SosType,
        latitude: String,
        longitude: String
    ): Result<Unit> {
        val request = SosRequest(
            id360 = Datastore360.getId360(),
            typeId = sosType.id,
            typeName = sosType.modeName,
            latitude = latitude,
            longitude = longitude,
            date = DateUtils.getDateCurrentYearMonthDay(),
            hour = DateUtils.getTimeCurrentHoursMinutesSeconds()
        )
        return try {
            sosRepository.requestSOS(url, request)
            Result.Success(Unit)
        } catch (e: Exception) {
            Result.Error(e.message.toString())
        }
    }
}
