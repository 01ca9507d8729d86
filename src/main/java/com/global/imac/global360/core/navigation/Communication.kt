/*
 * Serializable singleton without properties, so it carries no arguments.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
object Communication
