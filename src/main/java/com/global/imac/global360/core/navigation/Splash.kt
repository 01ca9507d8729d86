/*
 * Serializable singleton with no fields; every encoding of it is the same.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
object Splash
