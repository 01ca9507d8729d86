/*
 * Serializable URL and title pair; callers may omit title, which then takes its default.
 */
package com.global.imac.global360.core.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WebView(
    val url: String,
    val title: String = ""
)
