/*
 * Serializable singleton with no fields, so every use shares one instance.
 */
package com.global.imac.global360.core.navigation.work.apolo

import kotlinx.serialization.Serializable

@Serializable
data object HomeApolo
