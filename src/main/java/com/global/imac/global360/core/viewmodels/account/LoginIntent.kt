/*
 * Closed set of login screen inputs: field edits and permission results carry data, while login,
 * register and message clearing are singletons.
 */
package com.global.imac.global360.core.viewmodels.account

sealed class LoginIntent {
    data class ChangeEmail(val email:String) : LoginIntent()
    data class ChangePassword(val password: String) : LoginIntent()
    data object Login : LoginIntent()
    data class PermissionResult(val code:String, val granted:Boolean) : LoginIntent()
    data object ClearMessageContext : LoginIntent()
    data object Register : LoginIntent()
}
