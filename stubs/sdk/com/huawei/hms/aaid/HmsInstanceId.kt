/*
 * Stand-in for Huawei's push token API (com.huawei.hms:push, aaid), which no registry here
 * serves. Only getToken and deleteToken. A token comes from HMS Core; on a host without it (as
 * here) both throw ApiException, as the real SDK does.
 */
package com.huawei.hms.aaid

import android.content.Context
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.hmsUnavailable

class HmsInstanceId private constructor(private val context: Context) {

    @Throws(ApiException::class)
    fun getToken(appId: String?, scope: String?): String {
        if (appId.isNullOrBlank()) throw ApiException(907135001, "Missing app id (client/app_id)")
        throw hmsUnavailable(context)
    }

    @Throws(ApiException::class)
    fun deleteToken(appId: String?, scope: String?) {
        if (appId.isNullOrBlank()) throw ApiException(907135001, "Missing app id (client/app_id)")
        throw hmsUnavailable(context)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsInstanceId = HmsInstanceId(context.applicationContext ?: context)
    }
}
