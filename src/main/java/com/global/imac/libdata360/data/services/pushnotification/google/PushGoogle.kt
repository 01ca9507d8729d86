/*
 * Implements PushClient on Firebase Cloud Messaging. getToken bridges the token Task into a
 * coroutine, while the topic calls and unRegister start Firebase tasks without returning their
 * outcome.
 */
package com.global.imac.libdata360.data.services.pushnotification.google

import android.util.Log
import com.global.imac.libdata360.data.services.pushnotification.PushClient
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

@Suppress("DEPRECATION")
class PushGoogle : PushClient {

    /**
     * Suspends until the Task completes. A failure resumes with null instead of throwing, so
     * callers must handle a missing token.
     */
    override suspend fun getToken(): String? = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> cont.resume(token) }
            .addOnFailureListener { cont.resume(null) }
    }

    /**
     * The returned Task is ignored, so callers are not told when a subscription fails.
     */
    override fun subscribe(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }

    override fun unsubscribe(topic: String) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
    }

    override fun unRegister() {
        // The outcome is only logged.
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener {
            if (it.isSuccessful) {
                Log.d("FCM", "Token unregister success")
            } else {
                Log.e("FCM", "Error while unregister token", it.exception)
            }
        }
    }
}
