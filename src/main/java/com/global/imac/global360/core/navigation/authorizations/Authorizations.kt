/*
 * Serializable type-safe route key for the authorizations nested navigation graph.
 */
package com.global.imac.global360.core.navigation.authorizations

import kotlinx.serialization.Serializable

@Serializable
object Authorizations
