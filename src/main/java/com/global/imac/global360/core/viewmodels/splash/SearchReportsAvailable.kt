package com.global.imac.global360.core.viewmodels.splash

import kotlinx.coroutines.flow.update

/**
 * Búsqueda local y reactiva sobre el catálogo de reportes.
 * El resultado se emite en _reportModulesState.
 *
 * @param query criterio de filtrado.
 */
internal fun HomeViewModel.searchReportsAvailable(query: String) {
    // Only filteredReportsModule changes; the other fields of the state are kept.
    _reportModulesState.update {
        it.copy(
            reportsModules = filterReportsModules(query)
        )
    }
}
