/*
 * Stand-in for Huawei AppGallery Connect's config reader (com.huawei.agconnect:agconnect-core),
 * which no registry here serves. Like the real one it reads the app's agconnect-services.json
 * (from the assets) and answers paths such as "client/app_id"; without the file every path is
 * null.
 */
package com.huawei.agconnect.config

import android.content.Context
import org.json.JSONObject

class AGConnectServicesConfig private constructor(private val json: JSONObject?) {

    fun getString(path: String): String? {
        var node: Any? = json ?: return null
        for (part in path.split('/')) {
            node = (node as? JSONObject)?.opt(part) ?: return null
        }
        return node?.toString()
    }

    companion object {
        @JvmStatic
        fun fromContext(context: Context): AGConnectServicesConfig = AGConnectServicesConfig(
            try {
                context.assets.open("agconnect-services.json").bufferedReader().use { JSONObject(it.readText()) }
            } catch (e: Exception) {
                null
            }
        )

        internal fun fromClassPath(): AGConnectServicesConfig = AGConnectServicesConfig(
            try {
                AGConnectServicesConfig::class.java.classLoader
                    ?.getResourceAsStream("agconnect-services.json")
                    ?.bufferedReader()?.use { JSONObject(it.readText()) }
            } catch (e: Exception) {
                null
            }
        )
    }
}
