/*
 * Maps an API traceability response to its local entity. Null ids and numbers are replaced through
 * orZero, and null text becomes empty strings.
 */
package com.global.imac.libdata360.data.local.room.entitites.apolo

import com.global.imac.libdata360.core.extensions.dateCompleteToMillis
import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.apolo.responses.activities.ActivityTraceabilityApoloResponse

/**
 * The response's own activityId wins, and the parameter is used only when that value is null.
 * createdAt goes straight to dateCompleteToMillis, without the T and fraction cleanup used for
 * help requests.
 */
fun ActivityTraceabilityApoloResponse.toActivityTraceabilityApoloEntity(activityId: Long) =
    ActivityTraceabilityApoloEntity(
        id = id.orZero(),
        activityId = this.activityId ?: activityId,
        statusId = statusId.orZero(),
        status = status.orEmpty(),
        isActive = isActive,
        createdAtMillis = createdAt.dateCompleteToMillis(0L),
        comments = comments.orEmpty(),
        id360 = id360.orZero(),
        firstName = firstName.orEmpty(),
        paternalLastName = paternalLastName.orEmpty(),
        maternalLastName = maternalLastName.orEmpty(),
        employeeNumber = employeeNumber.orZero()
    )
