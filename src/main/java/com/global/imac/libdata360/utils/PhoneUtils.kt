package com.global.imac.libdata360.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PhoneUtils {

    /**
     * The Google advertising id, which identifies this device to the server. Where Google Play
     * services can't give one (a device without them, or ad tracking limited so the id is
     * zeroed), the device's ANDROID_ID stands in, so the same device always sends the same id.
     * Reading the advertising id blocks, so it runs on Dispatchers.IO.
     */
    @SuppressLint("HardwareIds")
    suspend fun getAdsIdGoogle(context: Context): String = withContext(Dispatchers.IO) {
        val adsId = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
        if (adsId.isNullOrBlank() || adsId.all { it == '0' || it == '-' }) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } else adsId
    }

    /**
     * True when the active network claims internet access; it does not ping any server.
     */
    fun hasInternet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Operating system name sent to the server.
     */
    fun getOS(): String = "Android"
}
