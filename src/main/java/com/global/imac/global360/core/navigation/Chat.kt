/*
 * Serializable data class whose only encoded field is one room identifier.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class Chat(val roomId: String)
