/*
 * Registers notification channels and checks whether a string names an image.
 * createNotificationChannel must run before notifications are posted to the channel id it
 * registers. validateIsImageUrlOrBase64 decides how ImageNotificationCreator loads its picture.
 */
package com.global.imac.global360.framework.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat

object NotificationUtils {

    fun Context.createNotificationChannel(channelName : String,
                                          channelDescription : String,
                                          notificationDescription : String,
                                          itsCall : Boolean = false,
                                          importance: Int = NotificationManager.IMPORTANCE_DEFAULT) {
        // When itsCall is false, a silent, low-importance channel is registered first; both this
        // channel and the later one use channelName as their id.
        if(!itsCall){
            val serviceChannel = NotificationChannel(
                channelName,
                channelDescription,
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Notificaciones de estado del servicio de videollamada"
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                enableVibration(false)
                setSound(null, null)
            }
            val manager = getSystemService(NotificationManager::class.java)
            // The !! throws if the system returns no NotificationManager.
            manager!!.createNotificationChannel(serviceChannel)
        }

        // The default ringtone with ringtone usage makes alerts on this channel sound like an
        // incoming call.
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val channel = NotificationChannel(channelName, channelDescription, importance).apply {
            description = notificationDescription
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            enableVibration(true)
            setSound(soundUri, audioAttributes)
        }

        val manager = getSystemService(NotificationManager::class.java)
        manager!!.createNotificationChannel(channel)
    }


    fun validateIsImageUrlOrBase64(url: String?) = url.let {
        if (it == null) return@let false
        val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
        val normalized = it.lowercase()
        imageExtensions.any { ext -> normalized.endsWith(ext) } ||
                normalized.startsWith("data:image")
    }
}
