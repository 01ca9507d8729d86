/*
 * Runs the real app start on the host runner. AppStart's server setup runs once for the class, and
 * the compose rule then launches MainActivity for each test. The first test checks the application
 * class and that Koin holds a global context, then waits for the login text. The second logs a
 * stub user in through AppStart's helper and saves a picture of the result.
 */
package com.global.imac.global360.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.global.imac.global360.testing.AppStart
import com.global.imac.global360.testing.AppStart.logIn
import com.global.imac.global360.testing.AppStart.savePng
import com.global.imac.global360.testing.AppStart.waitForText
import com.global.imac.global360.ui.app.ApplicationRetail
import com.global.imac.global360.ui.app.MainActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import com.global.imac.global360.testing.HostTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The start: ApplicationRetail, then MainActivity; the splash checks the session and shows Login. */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serverUp() = AppStart.serverUp()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsLoginWithoutASession() {
        // Robolectric builds the application class that the runner configures, so this check
        // proves which class the start actually used.
        assertTrue(RuntimeEnvironment.getApplication() is ApplicationRetail)
        assertTrue(GlobalContext.getOrNull() != null)
        // No session is stored, so the start should end on the login screen; savePng keeps a
        // picture of it.
        rule.waitForText("Iniciar sesión")
        rule.savePng("start")
    }

    @Test
    fun logInShowsHome() {
        rule.logIn("lmendez", "Home#2024", expect = "Laura Méndez")
        rule.savePng("home")
    }
}
