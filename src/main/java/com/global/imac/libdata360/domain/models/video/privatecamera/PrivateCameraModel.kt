/*
 * Immutable camera value that fills in every PrivateCamera property through its constructor; the
 * data class also supplies equality and copy.
 */
package com.global.imac.libdata360.domain.models.video.privatecamera

/**
 * Only imageCameraBase64 may be null.
 */
data class PrivateCameraModel(
    override val cameraId: Long,
    override val cameraName: String,
    override val serialNumber: String,
    override val baseLiveStreamUrl: String,
    override val liveStreamUrl: String,
    override val isLinked: Boolean,
    override val catalogId: Int,
    override val brand: String,
    override val model: String,
    override val imageCameraBase64: String?
) : PrivateCamera
