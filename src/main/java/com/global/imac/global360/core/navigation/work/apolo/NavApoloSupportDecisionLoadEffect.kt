/*
 * Asks SupportDecisionViewModel to load the activity identified by activityId when this composable
 * is shown.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionIntent
import com.global.imac.global360.core.viewmodels.apolo.SupportDecisionViewModel

@Composable
internal fun NavApoloSupportDecisionLoadEffect(
    supportDecisionViewModel: SupportDecisionViewModel,
    activityId: Long
) {
    // A changed activityId restarts the effect and loads again; recomposition with the same id
    // sends nothing.
    LaunchedEffect(activityId) {
        supportDecisionViewModel.onIntent(SupportDecisionIntent.LoadActivity(activityId))
    }
}
