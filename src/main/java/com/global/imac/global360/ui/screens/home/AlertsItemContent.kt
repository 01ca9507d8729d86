/*
 * Draws one cell of a lazy list of alert summaries: the index picks a module type from items, and
 * that type picks a badge colour, a count and a label, with the count shown in a round badge above
 * the label. Every cell counts over the whole historicalItems list, so cells differ only by module
 * type. TOTAL is the list size and each other type counts items with one points value, so an item
 * whose points is, say, 2 adds only to TOTAL.
 */
package com.global.imac.global360.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.global.imac.global360.R
import com.global.imac.global360.domain.models.caducidades.HistoricalRetailItemModel
import com.global.imac.global360.ui.theme.LocalCustomColors

class AlertsItemContent(
    val items: List<AlertsModuleType>,
    val historicalItems: List<HistoricalRetailItemModel>
) {
    @Composable
    operator fun invoke(`$this$items`: LazyItemScope, index: Int) {
        val moduleType = items[index]
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The clip comes before the background added below, so the fill is drawn as a circle
            // rather than a rectangle.
            val badgeModifier = Modifier
                .wrapContentWidth()
                .clip(CircleShape)
            // This when and the two below have no else branch, so a new module type will not
            // compile until each one gets a case.
            val colorBadge = when (moduleType) {
                AlertsModuleType.TOTAL -> MaterialTheme.colorScheme.primary
                AlertsModuleType.REVIEWED -> LocalCustomColors.current.successGreen
                AlertsModuleType.PENDING -> LocalCustomColors.current.warningOrange
                AlertsModuleType.INFO -> MaterialTheme.colorScheme.secondary
            }
            val text = when (moduleType) {
                // Example: points of 0, 0, 1, null and 2 give TOTAL 5, REVIEWED 2, PENDING 1 and
                // INFO 1.
                AlertsModuleType.TOTAL -> historicalItems.size.toString()
                // Count items with points = 0
                AlertsModuleType.REVIEWED -> historicalItems.count { it.points == 0 }.toString()
                // Count items with points = 1
                AlertsModuleType.PENDING -> historicalItems.count { it.points == 1 }.toString()
                // Count items with points = null
                AlertsModuleType.INFO -> historicalItems.count { it.points == null }.toString()
            }
            
            Text(
                text = text,
                modifier = badgeModifier
                    .background(colorBadge)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The labels come from string resources, so they follow the device language.
            val alertsName = when (moduleType) {
                AlertsModuleType.TOTAL -> stringResource(R.string.lbl_reports_alert_modules_total)
                AlertsModuleType.REVIEWED -> stringResource(R.string.lbl_reports_alert_modules_reviewed)
                AlertsModuleType.PENDING -> stringResource(R.string.lbl_reports_alert_modules_pending)
                AlertsModuleType.INFO -> stringResource(R.string.lbl_reports_alert_modules_info)
            }

            Text(
                text = alertsName,
                modifier = Modifier.padding(top=4.dp).align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
