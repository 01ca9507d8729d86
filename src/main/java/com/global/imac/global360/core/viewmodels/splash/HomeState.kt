/*
 * Immutable snapshot of the home screen: module flags, message context, loading flag and current
 * screen. The defaults describe an idle Home screen with every module disabled.
 */
package com.global.imac.global360.core.viewmodels.splash

import com.global.imac.global360.core.navigation.home.NavItem
import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext

data class HomeState(
    val hasVideoAnalytics: Boolean = false,
    val hasAuthorizations: Boolean = false,
    val hasAlertsModule: Boolean = false,
    val hasIsChedraui: Boolean = false,
    val hasRequest: Boolean = false,
    val typeMessageContext: TypeMessageContext = TypeMessageContext.None,
    val isLoading: Boolean = false,
    val currentScreen: NavItem<*> = NavItem.Home
)
