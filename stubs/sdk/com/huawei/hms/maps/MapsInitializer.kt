/*
 * Stand-in for Huawei's map kit initializer (com.huawei.hms:maps), which no registry here
 * serves: it keeps the API key and the application it was initialised with.
 */
package com.huawei.hms.maps

import android.content.Context

object MapsInitializer {
    var apiKey: String? = null
        private set
    var initialized: Boolean = false
        private set

    @JvmStatic
    fun setApiKey(key: String) {
        apiKey = key
    }

    @JvmStatic
    fun initialize(context: Context) {
        initialized = apiKey != null
    }
}
