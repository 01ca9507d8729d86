/*
 * Launches a permission request when the composable enters composition and passes the callback
 * whether every permission was granted, along with tag. The list comes from typePermission if it
 * is set, otherwise from permissions. A type with an empty list reports success without showing a
 * dialog.
 */
package com.global.imac.global360.ui.components.android

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.global.imac.libdata360.utils.PermissionUtils

@Composable
fun RequestPermissionScreen(
    typePermission: PermissionUtils.TypePermission? = null,
    permissions: List<String> = mutableListOf(),
    tag: String = "",
    onPermissionResult: (Boolean, String) -> Unit
) {

    // A null typePermission gives null here, which is not 0, so only an explicitly empty list
    // skips the request.
    if (typePermission?.permissions?.size == 0) {
        LaunchedEffect(typePermission, tag) {
            onPermissionResult(true, tag)
        }
        return
    }

    val launcher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissionStatus ->
                val status = permissionStatus.all {
                    // One denied entry makes the status false.
                    it.value
                }
                onPermissionResult(status, tag)
            })

    // Keyed on the inputs, so the request runs again only when they change, not on every
    // recomposition.
    LaunchedEffect(typePermission, permissions) {
        launcher.launch(
            typePermission?.permissions
                ?: permissions.toTypedArray()
        )
    }
}
