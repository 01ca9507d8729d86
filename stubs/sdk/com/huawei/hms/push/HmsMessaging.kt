/*
 * Stand-in for Huawei's push messaging API (com.huawei.hms:push), which no registry here serves.
 * Only topic subscribe/unsubscribe; without HMS Core (as here) the returned task fails.
 */
package com.huawei.hms.push

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.hmsUnavailable

class HmsMessaging private constructor(private val context: Context) {

    fun subscribe(topic: String): Task<Void?> = Task.failure(hmsUnavailable(context))

    fun unsubscribe(topic: String): Task<Void?> = Task.failure(hmsUnavailable(context))

    companion object {
        @JvmStatic
        fun getInstance(context: Context): HmsMessaging = HmsMessaging(context.applicationContext ?: context)
    }
}
