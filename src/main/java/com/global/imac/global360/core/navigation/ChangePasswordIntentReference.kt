/*
 * Adapts a ChangePasswordViewModel into a plain function value, so calling it with a
 * ChangePasswordIntent forwards that intent to the view model's onIntent.
 */
package com.global.imac.global360.core.navigation

import com.global.imac.global360.core.viewmodels.account.ChangePasswordIntent
import com.global.imac.global360.core.viewmodels.account.ChangePasswordViewModel

class ChangePasswordIntentReference(private val receiver: ChangePasswordViewModel) :
    (ChangePasswordIntent) -> Unit {
    override fun invoke(intent: ChangePasswordIntent) {
        receiver.onIntent(intent)
    }
}
