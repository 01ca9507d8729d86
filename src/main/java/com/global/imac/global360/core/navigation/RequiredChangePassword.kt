/*
 * Serializable holder of one required flag, isMandatory, which has no default value.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class RequiredChangePassword(val isMandatory: Boolean)
