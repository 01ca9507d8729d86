/*
 * Supplies a fixed list of four sample cameras for Polanco, all with id "1" and an empty streaming
 * URL. The JvmName annotation lets Java code read the list as CameraModelKt.getCamerasTest().
 */
@file:JvmName("CameraModelKt")

package com.global.imac.global360.domain.models.analytics

/**
 * The second and fourth entries are equal. Each backslash in the thumbnail strings is doubled, so
 * the stored text holds \/ where a slash would go.
 */
val camerasTest = listOf(
    CameraModel(
        cameraId = "1",
        streamingUrl = "",
        thumbnailUrl = "https:\\/\\/media.example\\/snapshot\\/camaracaja22-Polanco.jpg",
        locationCamera ="Polanco"
    ),
    CameraModel(
        cameraId = "1",
        streamingUrl = "",
        thumbnailUrl = "https:\\/\\/media.example\\/snapshot\\/camaracaja8-Polanco.jpg",
        locationCamera ="Polanco"
    ),
    CameraModel(
        cameraId = "1",
        streamingUrl = "",
        thumbnailUrl = "https:\\/\\/media.example\\/snapshot\\/camaracaja9-Polanco.jpg",
        locationCamera ="Polanco"
    ),
    CameraModel(
        cameraId = "1",
        streamingUrl = "",
        thumbnailUrl = "https:\\/\\/media.example\\/snapshot\\/camaracaja8-Polanco.jpg",
        locationCamera ="Polanco"
    )
)
