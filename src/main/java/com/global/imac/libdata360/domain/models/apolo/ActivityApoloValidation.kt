/*
 * Holds the outcome of a rule check: either Allowed, or Denied carrying exactly one reason.
 */
package com.global.imac.libdata360.domain.models.apolo

sealed class ActivityApoloValidation {

    data object Allowed : ActivityApoloValidation()

    data class Denied(
        val reason: ActivityApoloDeniedReason
    ) : ActivityApoloValidation()

    val isAllowed: Boolean
        get() = this is Allowed
}
