/*
 * Pops the back stack only when the given entry is still on top and a previous entry exists, and
 * returns false otherwise.
 */
package com.global.imac.global360.core.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import timber.log.Timber

/**
 * Retrocede desde [source] solo si sigue siendo la pantalla actual
 * y existe un destino anterior.
 */
fun NavController.popBackStackFrom(
    source: NavBackStackEntry,
    beforePop: (NavBackStackEntry) -> Unit = {}
): Boolean {
    // An id mismatch means the request came from a screen that is no longer on top.
    if (currentBackStackEntry?.id != source.id) {
        Timber.tag("ApoloNavigation").d(
            "Retroceso ignorado: la pantalla de origen ya no es la actual"
        )
        return false
    }

    val previousDestination = previousBackStackEntry ?: run {
        Timber.tag("ApoloNavigation").d(
            "Retroceso ignorado: no hay un destino anterior"
        )
        return false
    }

    // beforePop receives the entry being returned to, just before the pop.
    beforePop(previousDestination)
    return popBackStack()
}
