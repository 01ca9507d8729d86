/*
 * Stand-in for Huawei's push message (com.huawei.hms:push), which no registry here serves: its
 * data map and its notification title and body.
 */
package com.huawei.hms.push

class RemoteMessage(data: Map<String, String>, val notification: Notification? = null) {

    val dataOfMap: Map<String, String> = HashMap(data)

    class Notification(val title: String?, val body: String?)

    override fun toString(): String = "RemoteMessage(data=$dataOfMap, title=${notification?.title}, body=${notification?.body})"
}
