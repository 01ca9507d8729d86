/*
 * One alert entry: an id, a type, an image URL and two colors that default to white.
 */
package com.global.imac.global360.ui.components.carousel.analytics

import androidx.compose.ui.graphics.Color

data class AnalyticAlert(
    val id: Int,
    val colorLevel: Color = Color.White,
    val titleColor: Color = Color.White,
    val type: String,
    val urlImage: String
)
