/*
 * Holds one map marker's title, coordinates and a focus flag.
 */
package com.syvivik.libdata360_compose.domain.models.maps

data class Markers(
    val title: String,
    val latitude: Double,
    val longitude: Double,
    val focus: Boolean = false
)
