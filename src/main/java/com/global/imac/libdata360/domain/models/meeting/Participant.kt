/*
 * Holds one call participant's fixed identifiers alongside media flags, view, placeholder, volume
 * and payload, which stay mutable for in-place updates.
 */
package com.global.imac.libdata360.domain.models.meeting

import android.graphics.drawable.Drawable
import android.view.View

data class Participant(
    val userId: String,
    val uidLong: Long,
    val uid: Int,
    var userName: String? = null,
    var urlPhotoProfile: String? = null,
    var hasVideo: Boolean,
    var hasAudio: Boolean,
    var view: View?,
    var cameraOffPlaceholder: Drawable,
    var volume: Int = 0,
    var payload: Map<String, Any?> = emptyMap()
)
