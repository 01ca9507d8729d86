/*
 * Stand-in for Huawei Mobile Services' ApiException (com.huawei.hms:base), which no registry
 * here serves: the failure of an HMS call, with its status code.
 */
package com.huawei.hms.common

open class ApiException(val statusCode: Int, message: String) : Exception(message) {
    companion object {
        /** HMS Core (com.huawei.hwid) is missing on the device. */
        const val HMS_CORE_NOT_INSTALLED = 907135000
    }
}

internal fun hmsCoreMissing(context: android.content.Context): Boolean = try {
    context.packageManager.getPackageInfo("com.huawei.hwid", 0)
    false
} catch (e: android.content.pm.PackageManager.NameNotFoundException) {
    true
}

/** Like the real SDK on a device without HMS Core, or where its push service can't be reached. */
internal fun hmsUnavailable(context: android.content.Context): ApiException =
    if (hmsCoreMissing(context)) ApiException(ApiException.HMS_CORE_NOT_INSTALLED, "HMS Core is not installed")
    else ApiException(907135702, "HMS push service is not reachable from this host")
