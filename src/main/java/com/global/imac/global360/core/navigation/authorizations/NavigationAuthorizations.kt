/*
 * Registers a nested authorizations navigation graph whose start, and only, destination is the
 * details screen. An app360 deep link on the graph carries an authorization id, which the
 * destination parses from its arguments. The destination gets a Hilt-provided HomeViewModel and
 * collects its home and requests-module state with lifecycle awareness. Both the dialog host and
 * the screen render from that same collected state. The screen's refresh, accept and cancel
 * actions call straight back into the view model.
 */
package com.global.imac.global360.core.navigation.authorizations

import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import com.global.imac.global360.core.viewmodels.splash.HomeViewModel
import com.global.imac.global360.ui.components.logic.AppDialogHostBaseViewModelContext
import com.global.imac.global360.ui.screens.work.request.AuthorizationsScreens

fun NavGraphBuilder.navAuthorizations(
    navController: NavHostController,
) {
    navigation<Authorizations>(
        startDestination = AuthorizationsDetails,
        deepLinks = listOf(navDeepLink {
            // The {idAuthorization} placeholder name must match the argument key read in the
            // details destination.
            uriPattern = "app360://authorizations/{idAuthorization}"
        })
    ) {
        // An empty list means the destination has no deep link of its own; links enter through the
        // graph.
        composable<AuthorizationsDetails>(
            deepLinks = listOf()
        ) {
            // -1 when the deep link carries no usable authorization id
            val idAuthorization: Int =
                it.arguments?.getString("idAuthorization")?.toIntOrNull() ?: -1

            val homeViewModel: HomeViewModel = hiltViewModel()
            val homeUiState by homeViewModel.homeState.collectAsStateWithLifecycle()
            val requestsModuleState = homeViewModel.requestsModuleState.collectAsStateWithLifecycle()
            AppDialogHostBaseViewModelContext(
                isLoading = requestsModuleState.value.isLoadingAuthorizations,
                messageContext = homeUiState.typeMessageContext,
                onCancel = { homeViewModel.clearMessageContext() }
            )

            // Two different flags are used: isLoadingAuthorizations drives the dialog host, while
            // isLoading drives the screen.
            AuthorizationsScreens(
                requestsModuleState.value.authorizations,
                idAuthorization = idAuthorization,
                isLoading = requestsModuleState.value.isLoading,
                onRefresh = homeViewModel::retrieveAuthorizations,
                onAccept = homeViewModel::onAcceptAuthorization,
                onCancel = homeViewModel::onCancelAuthorization
            ) {
                // The trailing lambda given to AuthorizationsScreens pops this destination off the
                // back stack.
                navController.popBackStack()
            }
        }
    }
}
