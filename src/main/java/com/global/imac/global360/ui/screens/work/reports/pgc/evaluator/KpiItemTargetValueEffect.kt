/*
 * Effect body that writes the indicator's count into the shared float state, so readers of that
 * state see the new count.
 */
package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

import androidx.compose.runtime.MutableFloatState

import kotlinx.coroutines.CoroutineScope

internal class KpiItemTargetValueEffect(
    private val kpi: KpiIndicator.Indicator,
    private val targetValue: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        targetValue.floatValue = kpi.count
    }

}
