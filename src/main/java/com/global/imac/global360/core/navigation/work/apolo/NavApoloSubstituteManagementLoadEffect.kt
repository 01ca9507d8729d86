/*
 * Sends Load to SubstituteManagementViewModel when this composable enters composition, as the
 * route's initial fetch.
 */
package com.global.imac.global360.core.navigation.work.apolo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementIntent
import com.global.imac.global360.core.viewmodels.apolo.SubstituteManagementViewModel

@Composable
internal fun NavApoloSubstituteManagementLoadEffect(
    substituteManagementViewModel: SubstituteManagementViewModel
) {
    // Because the key is Unit, recompositions do not repeat the load, but re-entering composition
    // does.
    LaunchedEffect(Unit) {
        substituteManagementViewModel.onIntent(SubstituteManagementIntent.Load)
    }
}
