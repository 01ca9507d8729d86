package com.global.imac.global360.framework.services

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.global.imac.global360.ui.app.MainActivity

/**
 * Servicio que mantiene viva la aplicación durante una reunión.
 *
 * Proporciona una notificación persistente y expone su estado mediante [isRunning].
 */
class MeetingService : Service() {

    /**
     * Implementación del Binder que nos permite obtener la instancia del Service
     * desde un Componente conectado.
     */
    inner class LocalBinder : Binder() {
        /** Retorna la instancia actual del [MeetingService]. */
        fun getService(): MeetingService = this@MeetingService
    }

    /** Binder actual. */
    private val binder = LocalBinder()

    /** Ends the meeting when the notification's "Finalizar Reunión" action broadcasts END_MEETING. */
    private val endMeetingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            isRunning = false
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ContextCompat.registerReceiver(
            this,
            endMeetingReceiver,
            IntentFilter("com.global.imac.global360.action.END_MEETING"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(endMeetingReceiver)
        isRunning = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // setPackage makes the broadcast explicit, so only this app's receivers get the
        // end-meeting action.
        val endMeetingIntent = Intent("com.global.imac.global360.action.END_MEETING").apply {
            setPackage(packageName)
        }
        // FLAG_IMMUTABLE is required on Android 12 and later, and FLAG_UPDATE_CURRENT reuses one
        // PendingIntent across starts.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            endMeetingIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val openAppIntent = Intent(this, MainActivity::class.java).apply {
            // Brings the existing MainActivity back to the front instead of stacking a new one.
            setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val openAppPendingIntent = PendingIntent.getActivity(
            this,
            0,
            openAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "meeting_notifications")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Reunión en curso")
            .setContentText("La reunión está activa en segundo plano")
            .setContentIntent(openAppPendingIntent)
            .addAction(
                android.R.drawable.ic_menu_close_clear_cancel,
                "Finalizar Reunión",
                pendingIntent
            )
            .build()

        // This runs on every start command, and on Android 8 and later the channel id must already
        // exist.
        startForeground(NOTIFICATION_ID_MEETING, notification)
        isRunning = true
        // The system will not recreate the service after killing it.
        return START_NOT_STICKY
    }

    /** Permite la comunicación Activity (UI) <-> Service mediante el [LocalBinder]. */
    override fun onBind(intent: Intent?): IBinder = binder

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Ends the service when the user removes the app's task from recents.
        stopSelf()
    }

    companion object {
        /** Indica si el servicio de la reunión se ha iniciado en primer plano. */
        var isRunning: Boolean = false
        const val NOTIFICATION_ID_MEETING = 2
    }
}
