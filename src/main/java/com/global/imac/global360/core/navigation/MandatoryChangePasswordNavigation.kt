/*
 * Reads isMandatory from the RequiredChangePassword route arguments of the back stack entry and
 * sends it to the view model as a ValidateMandatoryChangePassword intent; toRoute needs an entry
 * of that route.
 */
package com.global.imac.global360.core.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.global.imac.global360.core.viewmodels.account.ChangePasswordIntent
import com.global.imac.global360.core.viewmodels.account.ChangePasswordViewModel

suspend fun validateMandatoryChangePassword(
    backStackEntry: NavBackStackEntry,
    changePasswordViewModel: ChangePasswordViewModel,
) {
    changePasswordViewModel.onIntent(
        ChangePasswordIntent.ValidateMandatoryChangePassword(
            backStackEntry.toRoute<RequiredChangePassword>().isMandatory
        )
    )
}
