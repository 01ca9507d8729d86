/*
 * Argument-free serializable object, the form Navigation Compose accepts as a type-safe route.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
object ProfileGraph
