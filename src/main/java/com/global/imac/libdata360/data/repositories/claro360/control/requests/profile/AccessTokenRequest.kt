/*
 * Groups an id360 value and a token string into one immutable request object.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.requests.profile

data class AccessTokenRequest(
    val id360: String,
    val token: String
)
