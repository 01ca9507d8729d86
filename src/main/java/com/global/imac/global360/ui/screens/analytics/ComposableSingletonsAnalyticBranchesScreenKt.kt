package com.global.imac.global360.ui.screens.analytics

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.global.imac.global360.R
import com.global.imac.global360.ui.components.appbars.TopAppBarSearch

// Shared composable lambdas used by the analytic branches screen
internal object ComposableSingletonsAnalyticBranchesScreenKt {

    // Top bar showing the analytics title; search input is ignored
    val topBar: @Composable () -> Unit = {
        TopAppBarSearch(
            stringResource(R.string.analytics_screen),
            onSearch = {}
        )
    }

    // Branches screen with a branch click handler that does nothing
    val analyticBranchesScreen: @Composable () -> Unit = {
        AnalyticBranchesScreen {}
    }
}
