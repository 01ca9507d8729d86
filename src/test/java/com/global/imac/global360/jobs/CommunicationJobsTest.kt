package com.global.imac.global360.jobs

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import androidx.core.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.onSiblings
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import androidx.work.WorkManager
import com.global.imac.libdata360.data.services.pushnotification.google.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.testing.HostTestRunner
import com.global.imac.global360.framework.worker.SendMessageWorker
import com.global.imac.global360.ui.app.MainActivity
import stubs.server.StubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Communication jobs from the start, logged in as lmendez (1001), against the stub switchboard and
 * the chat socket: chats list and directory, chat room, reply from the chat notification.
 */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunicationJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Another member of the room, on the chat socket of the stub from outside the app. */
    private class OtherMember(val id360: String) : WebSocketListener() {
        val events = LinkedBlockingQueue<JsonObject>()
        val socket: WebSocket = OkHttpClient().newWebSocket(
            Request.Builder().url("wss://chat-socket.example/SocketNotifications").build(), this
        )

        init {
            // The stub binds a socket to its user once the user speaks on it.
            socket.send(JsonObject().apply { addProperty("id360", id360) }.toString())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            events.add(JsonParser.parseString(text).asJsonObject)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            events.add(JsonObject().apply { addProperty("failure", t.toString()) })
        }

        fun say(roomId: String, text: String, files: String? = null) {
            val message = JsonObject().apply {
                addProperty("id360", id360)
                addProperty("id_sala", roomId)
                addProperty("data", text)
                addProperty("id_movil_android", "other-${System.nanoTime()}")
                if (files != null) add("data_archivos", JsonParser.parseString(files))
            }
            socket.send(message.toString())
        }

        /** The next event carrying [key], skipping the other events; the app's main looper runs meanwhile. */
        fun next(rule: ComposeTestRule, key: String, timeoutSeconds: Long = 20): JsonObject? {
            var found: JsonObject? = null
            try {
                rule.waitUntil(timeoutSeconds * 1000) {
                    // Lets the app's main looper run the work it has posted meanwhile.
                    rule.waitForIdle()
                    while (found == null) {
                        val e = events.poll() ?: break
                        if (e.has(key)) found = e
                    }
                    found != null
                }
            } catch (_: androidx.compose.ui.test.ComposeTimeoutException) {
            }
            return found
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** GET on a stub host that needs no bearer (the file hosts). */
    private fun fetch(url: String): ByteArray? =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body!!.bytes() else null }

    /** A chat push as FCM hands it to the app's messaging service. */
    private fun deliverChatPush(roomId: String, title: String, body: String) {
        val data = Bundle().apply {
            putString("type", "126")
            putString("id_sala", roomId)
            putString("title", title)
            putString("body", body)
            putString("uid", "push-chat-$roomId")
        }
        Robolectric.setupService(FirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(data))
    }

    private fun javaIoOpen() = Any::class.java.module.isOpen("java.io", javaClass.module)

    /** The host's network is up and validated (WorkManager's network constraint reads it). */
    private fun hostNetworkConnected() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** The chat (MessagingStyle) notifications showing. */
    private fun notifications() =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .filter { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it) != null }

    private fun ComposeTestRule.openRoom(title: String) {
        openCommunication()
        waitForText(title)
        tapText(title)
        waitForText("Escribe un mensaje")
    }

    private fun ComposeTestRule.openCommunication() {
        logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        tapText("Participantes")
        waitForText("Directorio")
    }

    private fun ComposeTestRule.tapText(text: String) {
        onAllNodes(hasText(text, substring = true) and hasClickAction(), useUnmergedTree = false).onFirst().performClick()
    }

    /**
     * A message matching [matcher] in the open room's list, scrolled to as a person would: an older
     * message may stand above the screen.
     */
    private fun ComposeTestRule.waitForMessage(matcher: SemanticsMatcher) = waitUntil(20_000) {
        runCatching { onNode(hasScrollToIndexAction()).performScrollToNode(matcher) }.isSuccess
    }

    /** A message matching [matcher] in view in the open room, with no scrolling. */
    private fun ComposeTestRule.waitForShown(matcher: SemanticsMatcher) = waitUntil(20_000) {
        runCatching { onAllNodes(matcher).onFirst().assertIsDisplayed() }.isSuccess
    }

    @Test
    fun chatsListAndDirectoryOpenAPrivateChatAndMailAContact() {
        rule.openCommunication()
        // Rooms synced from the switchboard into Room and shown through the pager.
        rule.waitForText("Jorge Salas")
        rule.waitForText("Equipo Tienda Centro")
        rule.savePng("communication-chats")

        // The directory tab lists the contacts synced into Room.
        rule.onAllNodes(hasText("Directorio") and hasClickAction()).onFirst().performClick()
        rule.waitForText("Carlos Ortega")
        rule.waitForText("Auxiliar de piso")
        rule.tapText("Carlos Ortega")

        // E-mail to the contact through the chooser.
        rule.onAllNodes(hasContentDescription("Correo") and hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("carlos.ortega@retail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // A new private chat with the contact opens its room.
        rule.onAllNodes(hasContentDescription("Mensaje") and hasClickAction()).onFirst().performClick()
        rule.waitForText("Escribe un mensaje")
        rule.waitForText("Carlos Ortega")
        rule.savePng("communication-new-chat")
    }

    @Test
    fun chatRoomLoadsHistoryAndMarksItRead() {
        val jorge = OtherMember("1004")
        try {
            rule.openCommunication()
            rule.waitForText("Jorge Salas")
            rule.tapText("Jorge Salas")
            // History loaded from the switchboard.
            rule.waitForMessage(hasText("ya llegó el pedido de abarrotes", substring = true))
            rule.waitForMessage(hasText("Sí, está en andén 2."))
            // Opening the room marked it read: the switchboard tells the other member.
            val read = jorge.next(rule, "conmutador___conversacion_leida")
            assertNotNull("the room was not marked read", read)
            assertEquals("1001", read!!.get("id360").asString)
            rule.savePng("communication-room")
        } finally {
            jorge.socket.close(1000, null)
        }
    }

    @Test
    fun chatRoomLeavesAMessageInAnotherRoomUnread() {
        val jorge = OtherMember("1004")
        try {
            rule.openRoom("Jorge Salas")
            rule.waitUntil(20_000) { rule.waitForIdle(); StubServer.chatConnected("1001") }
            assertEquals("501", jorge.next(rule, "conmutador___conversacion_leida")?.get("id_sala")?.asString)
            // A message in the group room, which stays closed, is not marked read.
            jorge.say("502", "¿Quién cierra caja hoy?")
            assertEquals("another room was marked read", null, jorge.next(rule, "conmutador___conversacion_leida", 5))
        } finally {
            jorge.socket.close(1000, null)
        }
    }

    @Test
    fun chatRoomTextReachesTheOtherMember() {
        val jorge = OtherMember("1004")
        try {
            // The group room holds more messages than the screen shows.
            rule.openRoom("Equipo Tienda Centro")
            rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Voy para allá")
            rule.onAllNodes(hasContentDescription("Enviar") and hasClickAction()).onFirst().performClick()
            val relayed = jorge.next(rule, "conmutador___nuevo_mensaje")
            assertNotNull("the text did not reach the other member", relayed)
            assertEquals("Voy para allá", relayed!!.get("data").asString)
            assertEquals("1001", relayed.get("id360").asString)
            // The server took it: the message shows as sent.
            rule.waitForShown(hasText("· Enviado", substring = true) and hasAnySibling(hasText("Voy para allá")))
            // The other member's answer comes into view in the open room.
            jorge.say("502", "Te espero en el andén")
            rule.waitForShown(hasText("Te espero en el andén"))
        } finally {
            jorge.socket.close(1000, null)
        }
    }

    @Test
    fun chatRoomFileSentReachesTheOtherMember() {
        val jorge = OtherMember("1004")
        try {
            rule.openRoom("Jorge Salas")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
            val doc = File(context.cacheDir, "inventario.pdf").apply { writeText("%PDF-1.4 inventario") }
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", doc)
            // The attach button is the input row's only button with neither text nor description.
            rule.onAllNodes(hasClickAction() and SemanticsMatcher("no label") {
                !it.config.contains(SemanticsProperties.ContentDescription) && !it.config.contains(SemanticsProperties.Text) &&
                    !it.config.contains(SemanticsProperties.EditableText)
            }).onFirst().performClick()
            rule.tapText("Documento")
            val activity = shadowOf(rule.activity)
            var picker: Intent? = null
            rule.waitUntil(10_000) {
                rule.waitForIdle()
                picker = generateSequence { activity.nextStartedActivityForResult }.map { it.intent }
                    .firstOrNull { it.action == Intent.ACTION_OPEN_DOCUMENT } ?: picker
                picker != null
            }
            activity.receiveResult(picker!!, Activity.RESULT_OK, Intent().setData(uri))

            val relayed = jorge.next(rule, "conmutador___nuevo_mensaje", 30)
            assertNotNull("the file did not reach the other member", relayed)
            val file = relayed!!.getAsJsonArray("data_archivos").single().asJsonObject
            assertEquals("inventario.pdf", file.get("name").asString)
            val url = file.get("url").asString
            assertTrue(url, url.startsWith("https://uploads.example/public/mobil/android/chat/501"))
            assertEquals("%PDF-1.4 inventario", String(fetch(url)!!))
        } finally {
            jorge.socket.close(1000, null)
        }
    }

    @Test
    fun chatRoomDownloadsAndOpensAReceivedFile() {
        val jorge = OtherMember("1004")
        try {
            rule.openRoom("Jorge Salas")
            // The stub relays only to sockets bound to a user: the room's socket (the last opened) binds once it connects.
            rule.waitUntil(20_000) { rule.waitForIdle(); StubServer.chatConnected("1001") }
            jorge.say("501", "Te paso el manual",
                """[{"url":"https://downloads.example/docs/manual.pdf","name":"manual.pdf","size":"2048","extension":"pdf"}]""")
            rule.waitForMessage(hasText("Te paso el manual") and hasAnySibling(hasText("manual.pdf", substring = true)))
            rule.tapText("manual.pdf")
            rule.waitForText("Descargado manual.pdf")
            rule.onAllNodes(hasText("Abrir") and hasClickAction()).onFirst().performClick()
            rule.waitForIdle()
            val chooser = shadowOf(rule.activity).nextStartedActivity
            assertNotNull("the file was not opened", chooser)
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_VIEW, view.action)
            val downloaded = File(view.data!!.path!!)
            assertTrue(downloaded.name, downloaded.name == "manual.pdf")
            assertTrue(String(downloaded.readBytes()).startsWith("%PDF"))
        } finally {
            jorge.socket.close(1000, null)
        }
    }

    @Test
    fun chatNotificationTapOpensTheRoomByDeepLink() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        deliverChatPush("502", "Equipo Tienda Centro", "Marta: ya terminé el inventario")
        rule.waitUntil(20_000) { notifications().isNotEmpty() }
        val tap = shadowOf(notifications().single().contentIntent).savedIntent
        assertEquals(Uri.parse("app360://chat/502"), tap.data)

        // The host starts a new MainActivity with the deep link.
        rule.activity.finish()
        ActivityScenario.launch<MainActivity>(tap).use {
            rule.waitForText("Recuerden el inventario del viernes.", 30_000)
            rule.waitForText("Equipo Tienda Centro")
        }
    }


    @Test
    fun chatNotificationInlineReplySendsOnceAndUpdatesTheNotification() {
        val jorge = OtherMember("1004")
        try {
            rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
            deliverChatPush("501", "Jorge Salas", "Jorge: ¿me confirmas la entrega?")
            rule.waitUntil(20_000) { notifications().isNotEmpty() }
            // The host runs the app's work in its main process (Robolectric gives the process no name).
            ShadowApplication.setProcessName(context.packageName)
            hostNetworkConnected()
            val appWork = (context as Configuration.Provider).workManagerConfiguration
            WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder()
                .setWorkerFactory(appWork.workerFactory).setDefaultProcessName(context.packageName).build()))
            // Robolectric closes a decoded file through java.io internals; without that package opened
            // to it (surefire argLine) this JVM can't decode the own photo, so the reply goes without it.
            if (!javaIoOpen()) File(context.filesDir, "profile_image.jpg").delete()
            // The person types the reply in the notification; the host fills it into the action's intent.
            val reply = NotificationCompat.getAction(notifications().single(), 0)!!
            val typed = Intent()
            RemoteInput.addResultsToIntent(reply.remoteInputs!!, typed, Bundle().apply { putCharSequence("key_text_reply", "Sí, a las cinco") })
            reply.actionIntent!!.send(context, 0, typed)

            val relayed = jorge.next(rule, "conmutador___nuevo_mensaje", 30)
            assertNotNull("the reply did not reach the other member", relayed)
            assertEquals("Sí, a las cinco", relayed!!.get("data").asString)
            val work = WorkManager.getInstance(context)
            rule.waitUntil(20_000) {
                rule.waitForIdle()
                work.getWorkInfosByTag(SendMessageWorker::class.java.name).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED
            }
            assertEquals("sent more than once", null, jorge.next(rule, "conmutador___nuevo_mensaje", 3))
            val shown = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications().single())!!
            assertEquals("Sí, a las cinco", shown.messages.last().text.toString())
        } finally {
            jorge.socket.close(1000, null)
        }
    }
}
