/*
 * Registers two analytics destinations on the navigation graph. Branch detail can be opened by
 * deep link and passes its branch id forward to the alert detail route. Both screens pop the back
 * stack to go back.
 */
package com.global.imac.global360.core.navigation.analytics

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.toRoute
import com.global.imac.global360.ui.screens.analytics.AnalyticsAlertAforoScreen
import com.global.imac.global360.ui.screens.analytics.BranchDetailScreen

// Extensión para la navegación del módulo de Analíticas
internal fun NavGraphBuilder.navAnalytics(navController: NavController) {
    // Detalle general de sucursal
    composable<BranchDetailAnalytics>(
        deepLinks = listOf(navDeepLink {
            // Only branchId maps to a route field; the other placeholders are extra query
            // arguments held in the entry's bundle.
            uriPattern = "app360://Analytics?branchId={branchId}&camera={cameraName}&hour={hour}&date={date}"
        })
    ) { backStackEntry ->
        val arguments = backStackEntry.toRoute<BranchDetailAnalytics>()
        // Camera and hour are read straight from the arguments bundle, so both may be null and the
        // screen must accept that.
        val cameraName = backStackEntry.arguments?.getString("cameraName")
        val hour = backStackEntry.arguments?.getString("hour")
        BranchDetailScreen(
            branchId = arguments.branchId,
            cameraName = cameraName,
            selectedHour = hour,
            onNavigateToAforo = { branchId -> navController.navigate(AnalyticAlertDetail(branchId = branchId)) },
            onBack = { navController.popBackStack() }
        )
    }

    // Detalle alertas de aforo
    composable<AnalyticAlertDetail>{ backStackEntry ->
        val arguments = backStackEntry.toRoute<AnalyticAlertDetail>()
        // The trailing lambda is the screen's back action.
        AnalyticsAlertAforoScreen(branchId = arguments.branchId) {
            navController.popBackStack()
        }
    }
}
