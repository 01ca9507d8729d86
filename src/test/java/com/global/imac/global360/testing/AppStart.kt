package com.global.imac.global360.testing

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import java.io.File
import stubs.server.StubServer

/**
 * The program's start as tests use it: the stub backend up before the application exists, then
 * ApplicationRetail (from the manifest) and MainActivity launched by the compose rule.
 */
object AppStart {
    fun serverUp() {
        StubServer.start()
    }

    /** Waits, letting coroutines, the network and the main looper run, until [text] shows. */
    fun ComposeTestRule.waitForText(text: String, timeoutMillis: Long = 20_000) {
        waitUntil(timeoutMillis) {
            onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Writes what the screen shows to target/[name].png. */
    fun SemanticsNodeInteractionsProvider.savePng(name: String): File {
        val file = File("target", "$name.png")
        file.parentFile?.mkdirs()
        val bitmap = onRoot(useUnmergedTree = true).captureToImage().asAndroidBitmap()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
