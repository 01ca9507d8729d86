/*
 * Camera record pairing an id and location with streaming and thumbnail URLs.
 */
package com.global.imac.global360.domain.models.analytics

data class CameraModel(
    val cameraId: String,
    val streamingUrl: String,
    val thumbnailUrl: String,
    val locationCamera: String
)
