/*
 * Serializable type-safe route key for the authorization details destination.
 */
package com.global.imac.global360.core.navigation.authorizations

import kotlinx.serialization.Serializable

@Serializable
object AuthorizationsDetails
