/*
 * Chooses a push client from whichever mobile service the device has: a Google client, a Huawei
 * client, or a do-nothing fallback when neither exists.
 */
package com.global.imac.libdata360.data.services.pushnotification

import android.content.Context
import com.global.imac.libdata360.core.extensions.MobileProvider
import com.global.imac.libdata360.core.extensions.mobileServiceAvailable
import com.global.imac.libdata360.data.services.pushnotification.google.PushGoogle
import com.global.imac.libdata360.data.services.pushnotification.huawei.PushHuawei

class MobilePush(private val context: Context) {
    fun client(): PushClient {
        return when (mobileServiceAvailable(context)) {
            MobileProvider.GMS -> PushGoogle()
            MobileProvider.HMS -> PushHuawei(context.applicationContext)
            // With no provider, getToken returns null and subscribe, unsubscribe and unRegister do
            // nothing, so callers need no separate check for a missing service.
            MobileProvider.NONE -> object : PushClient {
                override suspend fun getToken(): String? = null
                override fun unsubscribe(topic: String) { }
                override fun subscribe(topic: String) { }
                override fun unRegister() {  }
            }
        }
    }
}
