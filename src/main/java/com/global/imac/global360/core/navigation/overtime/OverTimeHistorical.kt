/*
 * Declares a property-free singleton object that kotlinx serialization can encode.
 */
package com.global.imac.global360.core.navigation.overtime

import kotlinx.serialization.Serializable

@Serializable
object OverTimeHistorical
