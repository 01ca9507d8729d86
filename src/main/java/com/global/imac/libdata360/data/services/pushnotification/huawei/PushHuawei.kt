/*
 * Adapts Huawei Push Kit to the PushClient interface. Fetching and deleting the token both read
 * the app id from the AGConnect config under "client/app_id" and pass the scope "HCM" to
 * HmsInstanceId. getToken suspends on the IO dispatcher and gives null when anything throws, while
 * unRegister starts a detached IO coroutine and only logs ApiException. Topic subscribe and
 * unsubscribe go straight to HmsMessaging.
 */
package com.global.imac.libdata360.data.services.pushnotification.huawei

import android.content.Context
import android.util.Log

import com.global.imac.libdata360.data.services.pushnotification.PushClient
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.common.ApiException
import com.huawei.hms.push.HmsMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PushHuawei(private val appContext: Context) : PushClient {

    override suspend fun getToken(): String?  = withContext(Dispatchers.IO) {
        // Because runCatching wraps both the config read and the token request, callers get null
        // for any thrown failure and cannot tell the causes apart.
        runCatching {
            val appId = AGConnectServicesConfig
                .fromContext(appContext)
                .getString("client/app_id")
            HmsInstanceId.getInstance(appContext).getToken(appId, "HCM")
        }.getOrNull()
    }

    override fun subscribe(topic: String) {
        HmsMessaging.getInstance(appContext).subscribe(topic)
    }

    override fun unsubscribe(topic: String) {
        HmsMessaging.getInstance(appContext).unsubscribe(topic)
    }

    override fun unRegister() {
        // The scope is created here and not kept, so unRegister returns before the token is
        // deleted, and nothing can await or cancel that work.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appId = AGConnectServicesConfig.fromContext(appContext).getString("client/app_id")
                HmsInstanceId.getInstance(appContext).deleteToken(appId, "HCM")
                Log.d("HMS", "Token eliminado correctamente")
            } catch (e: ApiException) {
                Log.e("HMS", "Error eliminando token", e)
            }
        }
    }

}
