/*
 * Actions the change-password screen can send: form state changes, password generation and
 * validation, and the final change request.
 */
package com.global.imac.global360.core.viewmodels.account

sealed class ChangePasswordIntent {
    data class ValidateMandatoryChangePassword(val isMandatory: Boolean) : ChangePasswordIntent()
    data object CanEnableChangePassword: ChangePasswordIntent()
    data object ClearMessageType: ChangePasswordIntent()

    data object GenerateSecurePassword: ChangePasswordIntent()
    data class ValidatePassword(val toValidate: String): ChangePasswordIntent()
    /**
     * Carries both strings so the confirmation can be checked against the other password.
     */
    data class ValidateConfirmPassword(val validated: String, val toValidate: String): ChangePasswordIntent()

    data class ChangePassword(val currentPassword: String, val newPassword: String, val confirmPassword: String): ChangePasswordIntent()

}
