package com.global.imac.global360.core.viewmodels.splash

import kotlinx.coroutines.flow.update

/**
 * Búsqueda local y reactiva sobre el catálogo de sucursales.
 * La lista filtrada se emite en el mismo StateFlow que las sucursales principales.
 *
 * @param query criterio de filtrado.
 */
internal fun HomeViewModel.searchBranchesAvailable(query: String) {
    // This writes the same state as the collector, so its next emission replaces this result.
    _branchesState.update {
        it.copy(
            branchesAvailable = filterBranchesAvailable(query)
        )
    }
}
