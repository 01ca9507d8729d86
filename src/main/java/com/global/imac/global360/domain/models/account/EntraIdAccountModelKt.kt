/*
 * Converts an MSAL authentication result into the app's own account model.
 */
@file:JvmName("EntraIdAccountModelKt")

package com.global.imac.global360.domain.models.account

import com.microsoft.identity.client.IAuthenticationResult

/**
 * The name becomes an empty string when claims or the name claim are missing, and the email is
 * always left empty.
 */
fun IAuthenticationResult.toEntraIdAccountModel() = EntraIdAccountModel(
    token = accessToken,
    name = account.claims?.get("name")?.toString().orEmpty(),
    email = ""
)
