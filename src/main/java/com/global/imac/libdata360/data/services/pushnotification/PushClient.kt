/*
 * Shared contract for push providers: token fetch, topic subscriptions, unregistering.
 */
package com.global.imac.libdata360.data.services.pushnotification

interface PushClient {

    suspend fun getToken() : String?
    fun unsubscribe(topic: String)
    fun subscribe(topic: String)
    fun unRegister()
}
