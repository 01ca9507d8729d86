package com.global.imac.libdata360.core.extensions

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import java.io.File

/**
 * True only when every permission given is granted; no permissions at all counts as granted.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

/**
 * Array form, for callers that pass a TypePermission's permissions without spreading them.
 */
@JvmName("hasPermissionsArray")
fun Context.hasPermissions(permissions: Array<String>): Boolean = hasPermissions(*permissions)

/**
 * Whether the file behind this uri can still be read: a file:// (or scheme-less) uri is checked on
 * disk, any other uri by opening it through the content resolver. A null or empty uri does not
 * exist.
 */
fun Uri?.exist(context: Context): Boolean {
    if (this == null || this == Uri.EMPTY) return false
    return when (scheme) {
        null, ContentResolver.SCHEME_FILE -> path?.let { File(it).exists() } ?: false
        else -> runCatching {
            context.contentResolver.openFileDescriptor(this, "r")?.use { true } ?: false
        }.getOrDefault(false)
    }
}

/**
 * Opens the system package installer on this apk uri (a FileProvider content uri); the installer
 * is granted read access to it.
 */
fun Uri.openApkInstaller(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(this@openApkInstaller, "application/vnd.android.package-archive")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Needed when the context is not an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
