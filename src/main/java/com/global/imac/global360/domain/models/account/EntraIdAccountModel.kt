/*
 * Carries an access token together with the account holder's display name and email.
 */
package com.global.imac.global360.domain.models.account

data class EntraIdAccountModel(
    val token: String,
    val name: String,
    val email: String
)
