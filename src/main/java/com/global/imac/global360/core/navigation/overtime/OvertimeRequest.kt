package com.global.imac.global360.core.navigation.overtime

import kotlinx.serialization.Serializable

/**
 * Has no fields, so every encoded instance is identical and argument-free.
 */
@Serializable
object OvertimeRequest
