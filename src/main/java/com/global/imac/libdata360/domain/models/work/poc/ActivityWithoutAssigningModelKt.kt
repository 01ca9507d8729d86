/*
 * Converts the network response into ActivityWithoutAssigningModel, replacing each missing value
 * with zero or an empty string.
 */
package com.global.imac.libdata360.domain.models.work.poc

import com.global.imac.libdata360.core.extensions.orZero
import com.global.imac.libdata360.data.repositories.claro360.responses.retail.poc.GetActivitiesWithoutAssigningResponse
import com.global.imac.libdata360.utils.DateUtils

fun GetActivitiesWithoutAssigningResponse.toActivityWithoutAssigningModel() =
    ActivityWithoutAssigningModel(
        activityId = this.activityId.orZero(),
        activityTypeId = this.activityTypeId.orZero(),
        dateMillis = if (this.dateYearMonthDay.isNullOrBlank()) {
            // A null or blank date skips parsing and yields 0; isNullOrBlank also lets the
            // compiler treat the date as non-null in the else branch.
            0
        } else {
            DateUtils.parseYearMonthDayToMidnightMillis(this.dateYearMonthDay)
        },
        minutes = this.minutes.orZero(),
        activityType = this.activityType.orEmpty()
    )
