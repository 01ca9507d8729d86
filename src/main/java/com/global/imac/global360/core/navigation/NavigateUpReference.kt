/*
 * Wraps a NavHostController as a no-argument function that calls navigateUp when invoked.
 */
package com.global.imac.global360.core.navigation

import androidx.navigation.NavHostController

class NavigateUpReference(private val receiver: NavHostController) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
