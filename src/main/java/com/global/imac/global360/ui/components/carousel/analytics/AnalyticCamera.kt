/*
 * Immutable record pairing a branch and camera name with an image URL.
 */
package com.global.imac.global360.ui.components.carousel.analytics

data class AnalyticCamera(
    val branch: String,
    val camera: String,
    val urlImage: String
)
