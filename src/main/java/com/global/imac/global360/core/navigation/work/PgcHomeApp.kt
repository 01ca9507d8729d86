/*
 * Serializable singleton with no fields, so every reference is the same instance.
 */
package com.global.imac.global360.core.navigation.work

import kotlinx.serialization.Serializable

@Serializable
data object PgcHomeApp
