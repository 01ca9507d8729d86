/*
 * Checks push handling by building the app's FCM and HMS messaging services with Robolectric,
 * handing them messages, and reading what the shadow NotificationManager posted. To follow a
 * notification, its content intent is sent and the recorded intent is relaunched as a fresh
 * MainActivity. Before that the rule's own activity is destroyed, so only the opened one remains
 * and its navigation back stack is inspected. sent gives each FCM message a distinct id, and
 * opened holds the last activity started this way. Other tests cover token storage and
 * registration, pushes the user's roles do not allow, and the meeting service's foreground
 * notification.
 */
package com.global.imac.global360.jobs

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import com.global.imac.global360.framework.services.MeetingService
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.AppStart.startFromOutside
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.ui.app.ApplicationRetail
import com.global.imac.global360.ui.app.MainActivity
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.apolo.ActivityApoloLocalRepository
import com.global.imac.libdata360.domain.models.apolo.ApoloSyncConfig
import com.global.imac.libdata360.data.services.pushnotification.google.FirebaseMessagingService
import com.global.imac.libdata360.data.services.pushnotification.huawei.HmsMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Push messages, their notifications and the screens they open. Each
 * message is handed to the app's real messaging service the way the push SDK hands it.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobsTest {
    /**
     * Same start as the PGC tests: the stub is back at its seed before this class's first activity
     * exists.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The application that Robolectric created from the manifest.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on each use; a shadow reflects the notifications posted so far.
     */
    private val notifications
        get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Set by tap; only unknownPushOpensTheApp closes it explicitly.
     */
    private var opened: ActivityController<MainActivity>? = null
    /**
     * Pre-incremented, so the first message id ends in 1 and every message in a run has its own
     * id.
     */
    private var sent = 0

    /** FCM hands a data message to the app's FirebaseMessagingService; waits for the notification it posts. */
    private fun fcm(vararg data: Pair<String, String>): Notification {
        // The count before sending lets awaitNotification tell a new notification from earlier
        // ones.
        val before = notifications.allNotifications.size
        // A fresh service per message, created the way the system would create it.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("h19@fcm.googleapis.com").setMessageId("h19-${++sent}").setData(mapOf(*data)).build()
        )
        return awaitNotification(before)
    }

    private fun awaitNotification(before: Int): Notification {
        // The main looper runs while waiting, as on a device: the image notification's download (Coil) resumes on it.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); notifications.allNotifications.size > before }
        // The newest notification is taken to be the last in the shadow's list.
        return notifications.allNotifications.last()
    }

    /**
     * The person taps the notification: its content intent starts MainActivity from outside any
     * activity (the system adds NEW_TASK). Where the navigation restarts the task for a deep link
     * (NEW_TASK without CLEAR_TASK), the activity it starts is the one that shows.
     */
    private fun tap(pending: PendingIntent): MainActivity {
        // Under Robolectric the send only records the started intent on the shadow application;
        // nothing is launched yet.
        pending.send()
        // nextStartedActivity removes the intent from the queue as it reads it, so each tap
        // consumes one.
        val intent: Intent = shadowOf(app).nextStartedActivity
        // Destroying the rule's activity leaves the launched activity as the only MainActivity on
        // screen.
        rule.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        opened = rule.startFromOutside(intent)
        // startFromOutside follows any task restart, so this is the activity that is actually
        // showing.
        return opened!!.get()
    }

    /**
     * Null until the nav controller has a current entry.
     */
    private fun MainActivity.route(): String? = navController.currentBackStackEntry?.destination?.route

    @Test
    fun newTokenIsSavedAndSentWithTheDeviceRegistration() {
        rule.waitForText("Iniciar sesión")
        // The token arrives before login, so login has to read it from the datastore.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken("h19-fcm-token")
        rule.waitUntil(10_000) { runBlocking { Datastore360.getFirebaseToken() } == "h19-fcm-token" }
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        // The stub's device list for that id360 must hold the token, so the device registration
        // carried it to the server.
        assertTrue(StubPeek.deviceTokens("1001").contains("h19-fcm-token"))
    }

    @Test
    fun reportPushOpensTheReportPage() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val n = fcm("type" to "502", "title" to "Ventas del día", "body" to "Ya está tu reporte",
            "url" to "https://files.example/reportes/ventas.html?tienda=0101&semana=12")
        // Data-only messages use the default channel; the meeting service posts to its own
        // channel.
        assertEquals("default_notifications", n.channelId)
        assertEquals("Ventas del día", n.extras.getString(Notification.EXTRA_TITLE))
        val activity = tap(n.contentIntent)
        rule.waitForText("Ventas del día")
        // The route is also the assertion message, so a failure shows where navigation went.
        assertTrue(activity.route()!!, activity.route()!!.contains("ReportScreen"))
        // The URL, query included, arrives intact as the navigation argument.
        assertEquals("https://files.example/reportes/ventas.html?tienda=0101&semana=12", activity.navController.currentBackStackEntry!!.arguments?.getString("urlReport"))
        rule.savePng("push-report")
    }

    @Test
    fun authorizationPushOpensTheAuthorizations() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        // In these tests type 126 opens the authorization detail when custom_type and
        // id_autorizacion are given, and the chat room when only id_sala is given.
        val n = fcm("type" to "126", "custom_type" to "508", "id_autorizacion" to "7",
            "title" to "Autorización pendiente", "body" to "Pedro López pide horas extra")
        assertEquals("default_notifications", n.channelId)
        val activity = tap(n.contentIntent)
        rule.waitForText("Pendientes", 30_000)
        assertTrue(activity.route()!!, activity.route()!!.contains("AuthorizationsDetails"))
        // The id travels as a string argument, not a number.
        assertEquals("7", activity.navController.currentBackStackEntry!!.arguments?.getString("idAuthorization"))
        rule.savePng("push-authorization")
    }

    @Test
    fun chatPushHasAnInlineReplyAndOpensTheRoom() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val n = fcm("type" to "126", "id_sala" to "501", "title" to "Jorge Salas", "body" to "¿Ya llegó el pedido?")
        assertEquals("default_notifications", n.channelId)
        // The first action is the inline reply; its remote input key is what a reply handler would
        // read.
        val reply = NotificationCompat.getAction(n, 0)!!
        assertEquals("Responder", reply.title)
        assertEquals("key_text_reply", reply.remoteInputs!!.single().resultKey)
        val activity = tap(n.contentIntent)
        // The text comes from the stub's room history, so the room loaded, not just the screen.
        rule.waitForText("Sí, está en andén 2.", 30_000)
        assertEquals("501", activity.navController.currentBackStackEntry!!.arguments?.getString("roomId"))
        rule.savePng("push-chat")
    }

    @Test
    fun analyticsImagePushOpensTheBranchDetail() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val n = fcm("type" to "500", "title" to "Alerta de aforo", "body" to "Pasillo 5 superó el aforo",
            "imagen" to "https://media.example/alerts/aforo-11.png", "id_tienda" to "11", "camara" to "Pasillo 5",
            "hora" to "10:30", "fecha" to "2026-12-16")
        assertEquals("default_notifications", n.channelId)
        // EXTRA_PICTURE is set only once the image has been downloaded; awaitNotification's looper
        // idling lets that download finish.
        assertTrue(n.extras.containsKey(Notification.EXTRA_PICTURE))
        val activity = tap(n.contentIntent)
        rule.waitForText("Tienda Centro", 30_000)
        // The store id sent as the string "11" reaches navigation as an Int argument.
        assertEquals(11, activity.navController.currentBackStackEntry!!.arguments?.getInt("branchId"))
        rule.savePng("push-analytics")
    }

    @Test
    fun apoloPushUpdatesRoomAndOpensTheApoloTab() {
        rule.logIn("mdiaz", "Apolo#Col1", expect = "Marta")
        // The stub's own activity record becomes the push payload, so its id matches a row that
        // the login sync stored.
        val push = stubs.server.StubServer.apoloActivities("1005").first { it["description"].asString.startsWith("Limpieza") }
        val id = push["id"].asLong
        val rooms = org.koin.java.KoinJavaComponent.getKoin().get<ActivityApoloLocalRepository>()
        // The login's summary sync stored the activity without its detail.
        assertEquals(0, runBlocking { rooms.getWithDetailById(id) }?.subactivities?.size ?: 0)
        // The flag is global and turns on sync on push; the finally resets it so other tests keep
        // the default.
        ApoloSyncConfig.pushSyncEnabled = true
        try {
            // FCM data is a flat string map, so only primitive fields are sent and nested objects
            // are dropped.
            val n = fcm(*push.entrySet().filter { it.value.isJsonPrimitive }.map { it.key to it.value.asString }.toTypedArray(),
                "type" to "1000", "title" to "Nueva actividad", "body" to "Limpieza y acomodo del pasillo 5")
            // Two sub-activities stored in Room prove that the push fetched the activity's detail.
            rule.waitUntil(20_000) { runBlocking { rooms.getWithDetailById(id) }?.subactivities?.size == 2 }
            val activity = tap(n.contentIntent)
            // The Apolo tab's content is composed under Home too, but placed only while the tab
            // shows; the switch waits one second of the compose clock (DelayedApoloScreen).
            rule.waitUntil(30_000) {
                // The compose clock is advanced by hand, 100 ms per poll, to get through the
                // one-second delay.
                rule.mainClock.advanceTimeBy(100)
                runCatching { rule.onNodeWithText("Sustitutos", useUnmergedTree = true).assertIsDisplayed() }.isSuccess
            }
            rule.waitForText("Limpieza y acomodo del pasillo 5")
            // "isApolo" arrives as the string "1".
            assertEquals("1", activity.navController.currentBackStackEntry!!.arguments?.getString("isApolo"))
            rule.savePng("push-apolo")
        } finally {
            ApoloSyncConfig.pushSyncEnabled = false
        }
    }

    @Test
    fun unknownPushOpensTheApp() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val n = fcm("title" to "Aviso", "body" to "Mantenimiento esta noche")
        assertEquals("default_notifications", n.channelId)
        assertEquals("Aviso", n.extras.getString(Notification.EXTRA_TITLE))
        val activity = tap(n.contentIntent)
        // An unknown type falls back to launching the app with the main action.
        assertEquals(Intent.ACTION_MAIN, activity.intent.action)
        rule.waitForText("Laura Méndez", 30_000)
        rule.savePng("push-unknown")
        // The launcher intent equals the rule's own: the activity it opened is closed here.
        opened!!.pause().stop().destroy()
    }

    @Test
    fun hmsPushIsTypedAsFcmAndOpensTheAuthorizations() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        val hms = Robolectric.buildService(HmsMessagingService::class.java).create().get()
        // The HMS token is stored under the same datastore entry as the FCM token.
        hms.onNewToken("h19-hms-token")
        rule.waitUntil(10_000) { runBlocking { Datastore360.getFirebaseToken() } == "h19-hms-token" }
        val before = notifications.allNotifications.size
        // The title comes from the HMS notification part, not from the data map.
        hms.onMessageReceived(com.huawei.hms.push.RemoteMessage(
            mapOf("type" to "126", "custom_type" to "508", "id_autorizacion" to "9"),
            com.huawei.hms.push.RemoteMessage.Notification("Autorización pendiente", "Marta Díaz pide un día de apoyo")))
        val n = awaitNotification(before)
        assertEquals("Autorización pendiente", n.extras.getString(Notification.EXTRA_TITLE))
        val activity = tap(n.contentIntent)
        rule.waitForText("Pendientes", 30_000)
        assertEquals("9", activity.navController.currentBackStackEntry!!.arguments?.getString("idAuthorization"))
    }

    @Test
    fun pushesTheUsersRolesDontAllowShowNothing() {
        // A PGC collaborator has no analytics role and must not see authorizations.
        rule.logIn("cortega", "Pgc#Colab1", expect = "Carlos")
        val before = notifications.allNotifications.size
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // Neither disallowed message is awaited, since no notification is expected from it.
        service.onMessageReceived(RemoteMessage.Builder("h19@fcm.googleapis.com").setMessageId("h19-pgc-508")
            .setData(mapOf("type" to "126", "custom_type" to "508", "id_autorizacion" to "7", "title" to "Autorización")).build())
        service.onMessageReceived(RemoteMessage.Builder("h19@fcm.googleapis.com").setMessageId("h19-pgc-500")
            .setData(mapOf("type" to "500", "title" to "Alerta de aforo", "id_tienda" to "11")).build())
        // The allowed message is sent last and awaited, as a fence behind the other two.
        val fence = fcm("title" to "Aviso", "body" to "Mantenimiento esta noche")
        // Each message is handled in a coroutine of the application's scope: none left, all three are done.
        rule.waitUntil(20_000) { (app as ApplicationRetail).appScope.coroutineContext[Job]!!.children.none() }
        rule.waitForIdle()
        // Of everything posted during this test, only the fence's title appears.
        assertEquals(listOf("Aviso"), notifications.allNotifications.drop(before).map { it.extras.getString(Notification.EXTRA_TITLE) })
        assertEquals("Aviso", fence.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun meetingNotificationEndsTheMeeting() {
        rule.waitForText("Iniciar sesión")
        // startCommand(0, 1) delivers onStartCommand with no flags and start id 1, and the service
        // goes to the foreground.
        val controller = Robolectric.buildService(MeetingService::class.java).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        val n = service.lastForegroundNotification!!
        assertEquals("meeting_notifications", n.channelId)
        assertEquals("Reunión en curso", n.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(MeetingService.isRunning)
        // single fails if the notification has no end action or more than one.
        val end = n.actions.single { it.title == "Finalizar Reunión" }
        end.actionIntent.send()
        // Running the main looper delivers the action's intent to the service.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isStoppedBySelf)
        assertTrue(service.isForegroundStopped)
        assertFalse(MeetingService.isRunning)
        // Destroys the controller so the stopped service does not outlive the test.
        controller.destroy()
    }
}

/** Reads the stub backend's state (the devices a user registered), as a look at the server side. */
private object StubPeek {
    /**
     * A device without a token yields an empty string; an unknown id360 throws on !!.
     */
    fun deviceTokens(id360: String): List<String> =
        stubs.server.StubServer.user(id360)!!.getAsJsonArray("dispositivos").map { it.asJsonObject.get("firebase_token")?.asString.orEmpty() }
}
