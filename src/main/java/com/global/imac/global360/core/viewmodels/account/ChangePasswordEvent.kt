/*
 * One-off navigation signals for the change-password flow.
 */
package com.global.imac.global360.core.viewmodels.account

sealed class ChangePasswordEvent {
    data object NavigateToFinished: ChangePasswordEvent()
    data object NavigateToLogin: ChangePasswordEvent()
}
