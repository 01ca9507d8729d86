/*
 * Serializable singleton with no fields, so it carries no arguments.
 */
package com.global.imac.global360.core.navigation.work

import kotlinx.serialization.Serializable

@Serializable
data object Pgc
