/*
 * Models the rows of a KPI list as a sealed hierarchy, so a renderer's when expression can cover
 * section headers, metric rows and empty-state messages exhaustively.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

sealed class KpiIndicator {

    data class Header(
        val titulo: String
    ) : KpiIndicator()

    data class Indicator(
        val title: String,
        val actionText: String,
        val count: Float,
        val icon: ImageVector,
        val iconColor: Color,
        val badge: String? = null,
        val pocKpiType: PgcKpiType,
        val showPercent: Boolean = false
    ) : KpiIndicator()

    data class Empty(val message: String) : KpiIndicator()
}
