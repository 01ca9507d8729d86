package com.global.imac.global360.ui.screens.work.reports.pgc.evaluator

/**
 * indicador must be an Indicator; a Header makes the cast throw ClassCastException.
 */
private class NavigateToDetailAction(
    private val navigateToDetail: (String, PgcKpiType, Long?) -> Unit, private val indicador: KpiIndicator
) : () -> Unit {
    override fun invoke() {
        navigateToDetail(
            (indicador as KpiIndicator.Indicator).title,
            indicador.pocKpiType,
            null
        )
    }
}
