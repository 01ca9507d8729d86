/*
 * Opens a file in an external viewer, finds which store installed the app, and checks whether a
 * store app is present. Installer package names map to StoreType variants. Any unknown or missing
 * installer becomes Bucket, which storeIsAvailable always reports as available.
 */
package com.global.imac.global360.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.global.imac.libdata360.domain.models.platform.StoreType
import java.io.File

const val PACKAGE_PLAY_STORE = "com.android.vending"
const val PACKAGE_APP_GALLERY = "com.huawei.appmarket"

fun Context.openFile(uri: Uri, mimeType: String) {
    // A file URI is turned into a content URI through the app's FileProvider authority so the
    // viewer can read it under the granted permission; other schemes pass through unchanged.
    val fileUri: Uri = if (uri.scheme == "file") {
        val file = File(requireNotNull(uri.path))
        FileProvider.getUriForFile(this, "${packageName}.provider", file)
    } else uri

    Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(fileUri, mimeType)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets this start an activity from a context that is not an Activity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also { startActivity(it) }
}

fun Context.getDistributionChannel(): StoreType {
    val installer = try {
        // On API 30 and above, the initiating package is preferred over the installing one; any
        // exception counts as no installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val sourceInfo = packageManager.getInstallSourceInfo(packageName)
            sourceInfo.initiatingPackageName ?: sourceInfo.installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(packageName)
        }
    } catch (_: Exception) {
        null
    }

    return when (installer) {
        PACKAGE_PLAY_STORE -> StoreType.PlayStore("")
        PACKAGE_APP_GALLERY -> StoreType.AppGallery("")
        null -> StoreType.Bucket("")
        else -> StoreType.Bucket("")
    }
}

fun Context.storeIsAvailable(storeType: StoreType): Boolean {
    val packageName = when (storeType) {
        is StoreType.Bucket -> return true
        is StoreType.PlayStore -> PACKAGE_PLAY_STORE
        is StoreType.AppGallery -> PACKAGE_APP_GALLERY
    }
    return isPackageInstalled(packageName)
}

fun Context.isPackageInstalled(packageName: String): Boolean {
    return try {
        // getPackageInfo throws when the package is not installed or not visible, and that becomes
        // false.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (_: Exception) {
        false
    }
}
