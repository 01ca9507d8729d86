/*
 * Holds the change-password screen state as one immutable value, carrying validation results, a
 * generated password, a message and success flags.
 */
package com.global.imac.global360.core.viewmodels.account

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.global360.domain.models.account.password.PasswordErrorType

/**
 * Defaults start with no validation errors, change disabled and no message shown.
 */
data class ChangePasswordState (
    val isLoading: Boolean = false,
    val resultValidatePassword: List<PasswordErrorType> = listOf(),
    val hasErrorConfirmPassword: Boolean = false,
    val generatedPassword: String = "",
    val canEnableChangePassword: Boolean = false,
    val messageType : TypeMessageContext = TypeMessageContext.None,
    val isSuccessChange : Boolean = false,
    val isMandatory : Boolean = false
)
