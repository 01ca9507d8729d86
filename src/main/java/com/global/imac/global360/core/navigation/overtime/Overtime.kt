package com.global.imac.global360.core.navigation.overtime

import kotlinx.serialization.Serializable

/**
 * Serializable singleton with no properties, so encoding it carries no arguments.
 */
@Serializable
object Overtime
