package com.global.imac.global360.testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowActivity
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import com.global.imac.global360.ui.app.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The program's start as tests use it: the stub backend up before the application exists, then
 * ApplicationRetail (from the manifest) and MainActivity launched by the compose rule.
 */
object AppStart {
    /** The stub backend up, back at its seed: each test class starts from stubs/data.json. */
    fun serverUp() {
        StubServer.start()
        StubServer.reset()
    }

    /** Waits, letting coroutines, the network and the main looper run, until [text] shows. */
    fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) {
        waitUntil(timeoutMillis) {
            onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** The person taps "Allow" on the permission dialogs that the app shows (location, notifications). */
    fun allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.CAMERA,
        )
    }

    /**
     * Logs in through the Login screen, as a person would, and waits until [expect] shows. The first
     * start and login of a JVM can take long on a busy machine, so both waits leave room.
     */
    fun ComposeTestRule.logIn(user: String, password: String, expect: String) {
        waitForText("Iniciar sesión", 60_000)
        allowPermissions()
        onNode(hasSetTextAction() and hasText("Correo electrónico")).performTextInput(user)
        onNode(hasSetTextAction() and hasText("Contraseña")).performTextInput(password)
        onAllNodes(hasClickAction() and hasText("Iniciar sesión")).onFirst().performClick()
        waitForText(expect, 90_000)
    }

    /** The camera app: takes the picture the app asked for, writes it where the app said, and answers OK. */
    fun AndroidComposeTestRule<*, out ComponentActivity>.cameraTakesThePhoto() {
        val activity: ComponentActivity = activity
        var request: ShadowActivity.IntentForResult? = null
        waitUntil(20_000) {
            // Lets the main looper run the permission results that lead to the camera.
            waitForIdle()
            request = shadowOf(activity).nextStartedActivityForResult
            request?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE
        }
        val intent = request!!.intent
        val output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        val photo = ByteArrayOutputStream().also {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        shadowOf(activity.contentResolver).registerInputStreamSupplier(output) { ByteArrayInputStream(photo) }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent())
        waitForIdle()
    }
    /** Writes what the screen shows to target/[name].png. */
    fun SemanticsNodeInteractionsProvider.savePng(name: String): File {
        val file = File("target", "$name.png")
        file.parentFile?.mkdirs()
        val bitmap = onRoot(useUnmergedTree = true).captureToImage().asAndroidBitmap()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * MainActivity started from outside any activity (the system adds NEW_TASK). Where the navigation
     * restarts the task for a deep link, the activity it starts is the one that shows and is returned.
     */
    fun ComposeTestRule.startFromOutside(start: Intent): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        var intent = start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        while (true) {
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            waitForIdle()
            val next = shadowOf(app).nextStartedActivity
            if (next == null || !controller.get().isFinishing) return controller
            controller.pause().stop().destroy()
            intent = next
        }
    }
}
