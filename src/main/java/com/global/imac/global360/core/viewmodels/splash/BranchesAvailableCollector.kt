package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.domain.models.analytics.BranchModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Implementación de FlowCollector para observar la lista de sucursales.
 * @param viewModel La instancia de HomeViewModel para acceder a sus propiedades y métodos.
 */
internal class BranchesAvailableCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<List<BranchModel>> {
    /**
     * Se ejecuta cada vez que el Flow emite una nueva lista de sucursales.
     * @param value La lista de sucursales más reciente emitida por el Flow.
     */
    override suspend fun emit(value: List<BranchModel>) {
        // Each emission replaces the shown list with the full list and drops any active search
        // result.
        viewModel.branchesAvailableCache = value
        viewModel._branchesState.update {
            it.copy(branchesAvailable = viewModel.branchesAvailableCache)
        }
    }
}
