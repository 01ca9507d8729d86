/*
 * Builds a big-picture notification whose image comes from the payload's image string. The image
 * is loaded on the IO dispatcher, and ic_store is the fallback when loading or decoding yields
 * null.
 */
package com.global.imac.global360.framework.notification.creators

import android.app.Notification
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import com.global.imac.global360.R
import com.global.imac.global360.core.extensions.decodeBase64ToBitmap
import com.global.imac.global360.core.extensions.loadBitmapFromUrl
import com.global.imac.global360.framework.notification.NotificationUtils
import com.global.imac.global360.framework.notification.interfaces.NotificationCreator
import com.global.imac.global360.framework.notification.interfaces.NotificationType
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ImageNotificationCreator @Inject constructor(
    @ApplicationContext private val context: Context,
) : NotificationCreator {

    override suspend fun create(notificationType: NotificationType): Notification =
        withContext(Dispatchers.IO) {
            val data = notificationType as NotificationType.ImageNotification

            // Strings that pass validateIsImageUrlOrBase64 (an image extension or a data:image
            // prefix) go to loadBitmapFromUrl; every other string goes to decodeBase64ToBitmap.
            val bitmap = if (NotificationUtils.validateIsImageUrlOrBase64(data.image))
                loadBitmapFromUrl(context, data.image)
                    ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_store)
            else decodeBase64ToBitmap(data.image)
                ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_store)

            NotificationCompat.Builder(context, "default_notifications")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.title)
                .setContentText(data.body)
                .setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                )
                .setContentIntent(data.action)
                .setAutoCancel(true)
                .build()
        }
}
