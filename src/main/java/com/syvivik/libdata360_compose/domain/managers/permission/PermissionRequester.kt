/*
 * Requests Android runtime permissions from Compose and reports the outcome through a callback.
 * The other overloads build a list of permission strings, delegate to the list overload, and
 * reduce its per-permission map to one Boolean that is true only when every entry is granted. The
 * list overload shows the system dialog only when a permission is still missing.
 */
package com.syvivik.libdata360_compose.domain.managers.permission

import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.syvivik.libdata360_compose.core.extensions.checkPermissions
import com.syvivik.libdata360_compose.domain.models.permission.TypePermission

@SuppressLint("ComposableNaming")
@Composable
fun PermissionRequester(
    permissionType: TypePermission,
    onCallback: (Boolean) -> Unit,
) {
    val permissionList = permissionType.permissions.toList()

    // Because of all, one denied permission makes the whole type report false.
    PermissionRequester(permissionList,) { result ->
        onCallback(result.values.all { it })
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun PermissionTypesRequester(
    permissionTypes: List<TypePermission>,
    onCallback: (Boolean) -> Unit,
) {
    // Gabungkan permissions dari semua tipe menjadi satu list permission string
    val permissionList =
        permissionTypes
            .flatMap { it.permissions.toList() }
            .toList()

    PermissionRequester(permissionList,) { result ->
        onCallback(result.values.all { it })
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun PermissionRequester(
    permission: String,
    onCallback: (Boolean) -> Unit,
) {
    PermissionRequester(listOf(permission),onCallback = { result ->
        onCallback(result.values.all { it })
    })
}


@SuppressLint("ComposableNaming")
@Composable
fun PermissionRequester(
    permissions: List<String>,
    onCallback: (Map<String,Boolean>) -> Unit
) {
    val context = LocalContext.current

    val multiplePermissionsLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = onCallback,
        )

    // Keyed on the list, so the check runs again only when the list's contents change, not on
    // every recomposition.
    LaunchedEffect(permissions) {
        if (permissions.isEmpty()) {
            // An empty request succeeds at once, and the "any" entry gives callers a non-empty map
            // whose values are all true.
            onCallback(mapOf("any" to true))
            return@LaunchedEffect
        }

        val checkRequestPermission = context.checkPermissions(permissions)
        // If even one permission is missing, the whole list is requested, and the dialog's result
        // reaches onCallback through the launcher, not through this effect.
        if ( checkRequestPermission.values.any { !it } ) {
            // Immediately launch permissions if not granted
            multiplePermissionsLauncher.launch(permissions.toTypedArray())
        } else {
            onCallback(
                context.checkPermissions(permissions)
            )
        }
    }
}
