package com.global.imac.libdata360.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Mobile services of the device: Google (GMS), Huawei (HMS) or neither.
 */
enum class MobileProvider {
    GMS,
    HMS,
    NONE
}

/**
 * Package of Huawei Mobile Services (HMS Core).
 */
private const val PACKAGE_HMS_CORE = "com.huawei.hwid"

/**
 * Google Play services win when both are present; HMS is taken when HMS Core is installed.
 */
fun Context.mobileServiceAvailable(): MobileProvider {
    val gms = runCatching {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }.getOrDefault(false)
    if (gms) return MobileProvider.GMS

    val hms = try {
        packageManager.getPackageInfo(PACKAGE_HMS_CORE, 0)
        true
    } catch (_: PackageManager.NameNotFoundException) {
        false
    }
    return if (hms) MobileProvider.HMS else MobileProvider.NONE
}

/**
 * Plain-argument form of [Context.mobileServiceAvailable].
 */
@JvmName("mobileServiceAvailableOf")
fun mobileServiceAvailable(context: Context): MobileProvider = context.mobileServiceAvailable()
