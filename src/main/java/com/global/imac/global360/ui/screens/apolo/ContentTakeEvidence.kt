package com.global.imac.global360.ui.screens.apolo

import androidx.compose.runtime.MutableState
import com.global.imac.libdata360.utils.FileType
import com.global.imac.libdata360.utils.PermissionUtils

/**
 * Starts an evidence capture with the camera: asks for the camera permission and, once it is
 * granted, sets the file type to a camera picture so the capture can go on. A denied permission
 * leaves the file type as it was, so no capture starts.
 */
fun contentTakeEvidence(
    typePermission: MutableState<PermissionUtils.TypePermission?>,
    fileType: MutableState<FileType>,
    afterPermissions: MutableState<((Boolean) -> Unit)?>
) {
    typePermission.value = PermissionUtils.TypePermission.Camera
    afterPermissions.value = { granted ->
        if (granted) {
            fileType.value = FileType.PICTURE_CAMERA
        }
    }
}
