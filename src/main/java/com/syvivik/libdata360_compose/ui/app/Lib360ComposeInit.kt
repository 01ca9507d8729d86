/*
 * Sets up Huawei Maps at app startup. It reads the API key from the AGConnect options and stops
 * early with an error log if the key is null or blank. Otherwise it records the device's mobile
 * services provider and initializes the map SDK with the key.
 */
package com.syvivik.libdata360_compose.ui.app

import android.app.Application
import android.util.Log
import com.global.imac.libdata360.core.extensions.MobileProvider
import com.global.imac.libdata360.core.extensions.mobileServiceAvailable
import com.huawei.agconnect.AGConnectInstance
import com.huawei.hms.maps.MapsInitializer

object Lib360ComposeInit {

    /**
     * This stays GMS whenever init returns at the blank-key check.
     */
    var mobileProvider = MobileProvider.GMS

    fun init(application: Application) {

        val apiKey = AGConnectInstance
            .getInstance()
            .options
            .getString("client/api_key")

        if (apiKey.isNullOrBlank()) {
            Log.e("HMS_MAP", "API Key de Huawei vacío")
            return
        }
        mobileProvider = application.applicationContext.mobileServiceAvailable()
        MapsInitializer.setApiKey(apiKey)
        MapsInitializer.initialize(application)

        Log.d("HMS_MAP", "Huawei Maps inicializado")
    }
}
