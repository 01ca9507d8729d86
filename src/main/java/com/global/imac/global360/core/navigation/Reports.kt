/*
 * Serializable singleton with no fields, so it carries no data when encoded.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
object Reports
