/*
 * Serializable singleton with no data; as a data object, its toString returns the plain type name.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data object SubstituteManagerApolo
