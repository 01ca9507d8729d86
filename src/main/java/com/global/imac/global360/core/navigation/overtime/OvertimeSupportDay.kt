package com.global.imac.global360.core.navigation.overtime

import kotlinx.serialization.Serializable

/**
 * Stateless serializable object; its encoded form never carries any data.
 */
@Serializable
object OvertimeSupportDay
