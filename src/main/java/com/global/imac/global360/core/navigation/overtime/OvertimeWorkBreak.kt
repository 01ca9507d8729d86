package com.global.imac.global360.core.navigation.overtime

import kotlinx.serialization.Serializable

/**
 * No properties to serialize, so this destination takes no arguments.
 */
@Serializable
object OvertimeWorkBreak
