package com.global.imac.global360.core.viewmodels.account

import com.global.imac.global360.core.viewmodels.bases.TypeMessageContext
import com.global.imac.libdata360.utils.PermissionUtils

/**
 * Defaults give the initial screen: empty email and password, no message, null permission,
 * nothing loading.
 */
data class LoginState (
    val isLoading: Boolean = false,
    val email:String = "",
    val password:String = "",
    val message : TypeMessageContext = TypeMessageContext.None,
    val permission : PermissionUtils.TypePermission? = null,
    val isSuccessLogin : Boolean = false,
    val isPgcUser : Boolean = false,
)
