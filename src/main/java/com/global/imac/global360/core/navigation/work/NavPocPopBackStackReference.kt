/*
 * Wraps a NavHostController as a no-argument function that pops one back-stack entry each time it
 * is invoked.
 */
package com.global.imac.global360.core.navigation.work

import androidx.navigation.NavHostController

class NavPocPopBackStackReference(
  private val navController: NavHostController,
) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}
