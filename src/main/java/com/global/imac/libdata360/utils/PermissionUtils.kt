package com.global.imac.libdata360.utils

import android.Manifest
import android.os.Build

object PermissionUtils {

    /**
     * Runtime permissions the app asks for, grouped by what they enable. Media reads use the
     * per-type READ_MEDIA_* permissions from Android 13 (API 33) on and READ_EXTERNAL_STORAGE
     * before; Notifications needs no runtime permission before Android 13, so its list is empty
     * there and counts as granted.
     */
    enum class TypePermission(val permissions: Array<String>) {
        Camera(arrayOf(Manifest.permission.CAMERA)),
        Microphone(arrayOf(Manifest.permission.RECORD_AUDIO)),
        LocationCoarseAndFineLocation(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ),
        Notifications(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            else emptyArray()
        ),
        ReadMediaImages(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        ),
        ReadMediaVideo(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        ),
        ReadMediaAudio(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        ),
        ReadMediaMultimedia(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        );

        /**
         * The main permission of the group (the first one), for screens that explain a single
         * permission; empty when the group needs none on this Android version.
         */
        val permission: String
            get() = permissions.firstOrNull() ?: ""
    }
}
