/*
 * Starts the app process by setting up crash reporting, the data and Compose libraries,
 * notification channels, a version-download worker and push handling. onCreate runs these in a set
 * order: Crashlytics and the Timber tree come first so that later steps can log, then the
 * libraries are initialized, and channels are created before the push callbacks are registered.
 * Hilt fills the injected fields during super.onCreate(), so they cannot be read before that call.
 * The push callbacks are stored on PushEvents and run later: token writes use this class's own IO
 * scope, and incoming messages are turned into notifications on the injected appScope.
 */
package com.global.imac.global360.ui.app

import android.app.Application
import android.app.NotificationManager
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.R
import com.global.imac.global360.core.exceptions.CrashlyticsTree
import com.global.imac.global360.domain.usecases.notification.GetNotificationUseCase
import com.global.imac.global360.framework.notification.NotificationUtils
import com.global.imac.global360.framework.notification.manager.RetrieveNotificationManager
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.core.workers.DownloadVersionWorker
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.services.pushnotification.PushEvents
import com.global.imac.libdata360.di.LibData360Provider
import com.global.imac.libdata360.domain.managers.chat.QueuedDownloadChatManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syvivik.libdata360_compose.ui.app.Lib360ComposeInit
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp
class ApplicationRetail : Hilt_ApplicationRetail(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var appScope: CoroutineScope

    @Inject
    lateinit var notificationManager: RetrieveNotificationManager

    /**
     * This scope is separate from the injected appScope and is used only to save push tokens off
     * the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCreate() {
        super.onCreate()

        FirebaseCrashlytics.getInstance().apply {
            isCrashlyticsCollectionEnabled = true
            setCustomKey("build_type", "release")
        }
        // The tree is planted after Crashlytics collection is switched on, so Timber logs from
        // every later step pass through it.
        Timber.plant(CrashlyticsTree())

        LibData360Manager.init(this, getModuleRepositoryAutoGen())
        Lib360ComposeInit.init(this)
        createAllChannels()

        // The first parameter keeps its default value
        LibData360Provider.provideQueuedDownloadChatManager().config(maxQueued = 100, updateStateMillis = 2000L)

        // Reads the current push token once at startup and stores it, skipping a null token. The
        // onNewToken callback below handles tokens that arrive later.
        coroutineScope.launch {
            LibData360Provider.provideMobilePush().client().getToken()?.let {
                Datastore360.saveFirebaseToken(it)
            }
        }

        // WORKERS
        DownloadVersionWorker.schedule(
            this,
            "1.0.0.10",
            14,
            3,
            "Nueva version disponible",
            "Descargando nueva versión"
        )

        // PUSH
        PushEvents.onNewToken = {
            Timber.tag("FCM").d("Mi token = $it")
            coroutineScope.launch {
                Datastore360.saveFirebaseToken(it)
            }
        }

        PushEvents.onMessage = {
            Timber.tag("FCM").d("New Message = $it")

            appScope.launch {
                // Builds a new use case for each message, with this application as its context. A
                // null result means the message produces no notification.
                val notification = GetNotificationUseCase(this@ApplicationRetail).execute(it)
                if (notification != null)
                    // The notification id is the hashCode of the message id, so a second message
                    // with the same id replaces the earlier notification instead of adding
                    // another.
                    notificationManager().notify(it.id.hashCode(), notification)
            }
        }
    }

    /**
     * WorkManager takes this configuration through Configuration.Provider, so it builds workers
     * with the Hilt factory and they can receive injected dependencies. This relies on
     * workerFactory having already been injected.
     */
    override val workManagerConfiguration: Configuration
        get() {
        Timber.d("WM config using HiltWorkerFactory = $workerFactory")
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    /**
     * Registers two channels, named meeting_notifications and default_notifications, both at
     * default importance. Their user-visible texts come from string resources.
     */
    private fun createAllChannels() {
        with(NotificationUtils) {
            this@ApplicationRetail.createNotificationChannel(
                channelName = "meeting_notifications",
                channelDescription = getString(R.string.channel_name_monitoring_meetings),
                notificationDescription = getString(R.string.notification_description_monitoring_meetings),
                importance = NotificationManager.IMPORTANCE_DEFAULT
            )
        }

        with(NotificationUtils) {
            this@ApplicationRetail.createNotificationChannel(
                channelName = "default_notifications",
                channelDescription = getString(R.string.channel_description_default),
                notificationDescription = getString(R.string.notification_description_default),
                importance = NotificationManager.IMPORTANCE_DEFAULT
            )
        }
    }
}
