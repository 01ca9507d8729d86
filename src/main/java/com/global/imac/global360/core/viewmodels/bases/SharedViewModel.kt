/*
 * Scopes a Hilt view model to a parent navigation route, so every destination under that route
 * receives the same instance.
 */
package com.global.imac.global360.core.viewmodels.bases

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
inline fun <reified VM : ViewModel, reified ParentRoute : Any> NavBackStackEntry.sharedViewModel(
    navController: NavController
): VM {
    // Keyed on this entry, so the parent lookup is not repeated on each recomposition.
    val parentEntry = remember(this) {
        navController.getBackStackEntry<ParentRoute>()
    }
    return hiltViewModel<VM>(parentEntry)
}
