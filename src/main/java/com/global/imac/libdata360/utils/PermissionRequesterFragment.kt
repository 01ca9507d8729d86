package com.global.imac.libdata360.utils

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Asks for a [PermissionUtils.TypePermission] from a Fragment. Like [FileRequester], the launcher
 * is registered in the constructor, so this must be created before the fragment is started.
 */
class PermissionRequesterFragment(private val fragment: Fragment) {

    private var pending: ((Boolean) -> Unit)? = null

    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        // Granted only when every permission asked for was granted.
        val callback = pending
        pending = null
        callback?.invoke(results.values.all { it })
    }

    /**
     * Calls onResult once: at once with true when every permission of the type is already granted
     * (or it has none), otherwise after the user answers the system dialog.
     */
    fun request(typePermission: PermissionUtils.TypePermission, onResult: (Boolean) -> Unit) {
        val context = fragment.requireContext()
        val missing = typePermission.permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult(true)
            return
        }
        pending = onResult
        launcher.launch(missing.toTypedArray())
    }
}
