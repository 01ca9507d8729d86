/*
 * Holds historical retail items and a date defaulting to LocalDate.now(), read when each instance
 * is built.
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel
import java.time.LocalDate

data class HistoricalRetailState(
    val historicalRetailItems: List<HistoricalRetailItemModel> = emptyList(),
    val currentDate: LocalDate = LocalDate.now()
)
