/*
 * Stand-in for Huawei's push service base class (com.huawei.hms:push), which no registry here
 * serves: an Android Service that HMS Core calls with new tokens and messages.
 */
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class HmsMessageService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onNewToken(token: String?) {}

    open fun onMessageReceived(message: RemoteMessage?) {}
}
