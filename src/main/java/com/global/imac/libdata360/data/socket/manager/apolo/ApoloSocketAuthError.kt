/*
 * Classifies socket auth failures from free-text messages.
 */
package com.global.imac.libdata360.data.socket.manager.apolo

enum class ApoloSocketAuthError(
    val code: String,
) {
    TokenMissing("WS_TOKEN_MISSING"),
    TokenInvalid("WS_TOKEN_INVALID");

    companion object {

        fun fromMessage(message: String?): ApoloSocketAuthError? =
            entries.firstOrNull {
                // Matches substrings in declaration order; a null message or no match returns
                // null.
                message?.contains(it.code) == true
            }
    }
}
