/*
 * Pops the top entry off the controller's back stack, ignoring whether it succeeded.
 */
package com.global.imac.global360.core.navigation.overtime

import androidx.navigation.NavHostController

private fun popBackStackC(navController: NavHostController) {
    navController.popBackStack()
}
