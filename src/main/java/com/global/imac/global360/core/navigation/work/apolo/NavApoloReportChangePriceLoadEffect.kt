/*
 * Sends Load to ReportChangePriceViewModel once, when this composable enters composition.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceIntent
import com.global.imac.global360.core.viewmodels.apolo.ReportChangePriceViewModel

@Composable
internal fun NavApoloReportChangePriceLoadEffect(
    reportChangePriceViewModel: ReportChangePriceViewModel
) {
    // The Unit key never changes, so recomposition never resends Load; only a fresh entry into
    // composition does.
    LaunchedEffect(Unit) {
        reportChangePriceViewModel.onIntent(ReportChangePriceIntent.Load)
    }
}
