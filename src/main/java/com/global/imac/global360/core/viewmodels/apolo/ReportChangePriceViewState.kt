/*
 * Holds the immutable state of a price-change report screen: a loading flag, a message context, a
 * date filter, summary counts with a compliance percentage, group counts and per-group metric
 * lists. Every field has a default, so a no-argument instance is a valid empty state.
 */
package com.global.imac.global360.core.viewmodels.apolo

import com.global.imac.global360.core.extensions.currentWeekRange
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import java.time.LocalDate

/**
 * Each date default calls currentWeekRange() separately and takes first or second from it. copy()
 * keeps the current dates unless new ones are passed.
 */
data class ReportChangePriceViewState(
    val isLoading: Boolean = false,
    val messageContext: TypeMessageContext = TypeMessageContext.None,
    // Filters
    val dateStart: LocalDate = currentWeekRange().first,
    val dateEnd: LocalDate = currentWeekRange().second,
    // Summary metrics
    val activitiesCount: Int = 0,
    val priceChangesCount: Int = 0,
    val requiredValidationsCount: Int = 0,
    val approvedValidationsCount: Int = 0,
    val rejectedValidationsCount: Int = 0,
    val compliancePercentage: Double = 0.0,
    // Group counts
    val branchesCount: Int = 0,
    val departmentsCount: Int = 0,
    val collaboratorsCount: Int = 0,
    // Metrics per group
    val branchesMetrics: List<ReportMetricGroupUi> = emptyList(),
    val departmentsMetrics: List<ReportMetricGroupUi> = emptyList(),
    val collaboratorsMetrics: List<ReportMetricGroupUi> = emptyList(),
)
