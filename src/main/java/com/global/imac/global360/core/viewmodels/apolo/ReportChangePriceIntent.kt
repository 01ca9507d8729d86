/*
 * Defines the intents for the change-price report as a sealed hierarchy, so a when over them can
 * be exhaustive.
 */
package com.global.imac.global360.core.viewmodels.apolo

import java.time.LocalDate

sealed class ReportChangePriceIntent {
    data object Load : ReportChangePriceIntent()

    data object Refresh : ReportChangePriceIntent()

    /**
     * Only the two date updates carry data.
     */
    data class UpdateStartDate(val date: LocalDate) : ReportChangePriceIntent()

    data class UpdateEndDate(val date: LocalDate) : ReportChangePriceIntent()

    data object ClearMessageContext : ReportChangePriceIntent()

}
