/*
 * Ties each home navigation entry to a title string resource, inactive and active icons, and a
 * typed route object, so callers can match exhaustively over the fixed set of entries.
 */
package com.global.imac.global360.core.navigation.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Architecture
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

import com.global.imac.global360.R
import com.global.imac.global360.core.navigation.HomeApp
import com.global.imac.global360.core.navigation.work.apolo.HomeApolo

/**
 * T is the route's own type, so each entry keeps its specific destination object.
 */
sealed class NavItem<T>(
    val titleId: Int,
    val iconIdInactive: ImageVector,
    val iconIdActive: ImageVector,
    val route: T,
) {
    /**
     * The inactive and active icons are the same, so selecting this entry does not change its
     * icon.
     */
    object Apolo : NavItem<HomeApolo>(
        R.string.apolo,
        Icons.Default.Architecture,
        Icons.Default.Architecture,
        HomeApolo
    )

    /**
     * Uses the app name resource as its title.
     */
    object Home : NavItem<HomeApp>(
        R.string.app_name,
        Icons.Default.Home,
        Icons.Default.Home,
        HomeApp
    )
}
