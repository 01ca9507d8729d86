/*
 * Serializable data object without properties, so its toString prints just its name.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data object IsChedrauiReport
