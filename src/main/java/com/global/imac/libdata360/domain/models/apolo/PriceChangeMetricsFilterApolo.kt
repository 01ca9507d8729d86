/*
 * Holds the start and end dates plus optional id lists that filter price change metrics. Any list
 * left out defaults to empty, and the dates are rendered as text through toYearMonthDayString.
 */
package com.global.imac.libdata360.domain.models.apolo

import com.global.imac.libdata360.core.extensions.toYearMonthDayString
import java.util.Date

data class PriceChangeMetricsFilterApolo(
    val dateStart: Date,
    val dateEnd: Date,
    val branchIds: List<String> = emptyList(),
    val departmentIds: List<Long> = emptyList(),
    val dates: List<Date> = emptyList(),
    val collaboratorsId360: List<Long> = emptyList(),
    val placementsId360: List<Long> = emptyList(),
    val validationsId360: List<Long> = emptyList()
) {

    /**
     * Each text getter is recomputed on every access. Being declared in the body, these getters
     * stay out of the data class's equals, hashCode and copy.
     */
    val dateStartText: String
        get() = dateStart.toYearMonthDayString()

    val dateEndText: String
        get() = dateEnd.toYearMonthDayString()

    val datesText: List<String>
        get() = dates.map { it.toYearMonthDayString() }
}
