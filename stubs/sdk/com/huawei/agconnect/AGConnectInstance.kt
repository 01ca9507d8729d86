/*
 * Stand-in for Huawei AppGallery Connect's instance (com.huawei.agconnect:agconnect-core), which
 * no registry here serves. Its options answer config paths from agconnect-services.json (found on
 * the class path, where the real SDK's build plugin would have put the values); without the file
 * every path is null.
 */
package com.huawei.agconnect

import com.huawei.agconnect.config.AGConnectServicesConfig

class AGConnectInstance private constructor() {

    val options: AGConnectOptions = AGConnectOptions(AGConnectServicesConfig.fromClassPath())

    companion object {
        private val shared by lazy { AGConnectInstance() }

        @JvmStatic
        fun getInstance(): AGConnectInstance = shared
    }
}

class AGConnectOptions internal constructor(private val config: AGConnectServicesConfig) {
    fun getString(path: String): String? = config.getString(path)
}
