/*
 * Checks the splash's update gate by answering its version query with a java.lang.reflect.Proxy
 * that implements ControlService. The proxy is registered in Koin through
 * GetUrlOfNewAppVersionUseCase. splashOutcome runs itsLogged and turns whichever callback fires
 * into a string. The four cases vary requiredUpdate, optionalUpdate and url. No session is stored,
 * so every path that skips the update reports "session:false".
 */
package com.global.imac.global360.core.viewmodels.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.global.imac.global360.testing.awaitOnMain
import com.global.imac.libdata360.LibData360Manager
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlRepository
import com.global.imac.libdata360.data.repositories.claro360.control.managers.ControlService
import com.global.imac.libdata360.data.repositories.claro360.control.responses.VersionAppResponse
import com.global.imac.libdata360.domain.usecases.app.GetUrlOfNewAppVersionUseCase
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * The splash sends the user to the update screen only for an update that is required (not
 * optional) and offered by at least one store; otherwise it goes on to the session check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SplashViewModelVersionGateTest {

    @Before
    fun setUp() {
        LibData360Manager.init(ApplicationProvider.getApplicationContext(), getModuleRepositoryAutoGen())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Answers the version query with the given response; no other call is expected. */
    private fun serverAnswering(version: VersionAppResponse) {
        // A dynamic proxy implements the whole interface without a body for each method. Only
        // postConsultVersionApp gets an answer. toString, hashCode and equals keep identity-based
        // meanings, so logging the service or keeping it in a map does not throw.
        val service = Proxy.newProxyInstance(
            ControlService::class.java.classLoader,
            arrayOf(ControlService::class.java)
        ) { proxy, method, args ->
            when (method.name) {
                "postConsultVersionApp" -> Response.success(version)
                "toString" -> "ControlService answering $version"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.firstOrNull()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ControlService
        // This runs after init in setUp because it adds a definition to the container that init
        // started.
        loadKoinModules(module { single { GetUrlOfNewAppVersionUseCase(ControlRepository(service)) } })
    }

    /** Runs the splash check and tells which way it went: "update" or "session:<logged>". */
    private fun splashOutcome(): String {
        var outcome: String? = null
        // Whichever callback runs sets outcome, and awaitOnMain polls until one has. The other
        // arguments of the success callback are ignored.
        SplashViewModel().itsLogged(
            requiredUpdate = { outcome = "update" },
            success = { logged, _ -> outcome = "session:$logged" },
            requiredChangePassword = { outcome = "password" }
        )
        awaitOnMain { outcome != null }
        return outcome!!
    }

    @Test
    fun aRequiredUpdateWithAStoreOpensTheUpdateScreen() {
        serverAnswering(
            VersionAppResponse(requiredUpdate = true, optionalUpdate = 1, version = "15", url = "https://downloads.example/apks/app.apk")
        )
        assertEquals("update", splashOutcome())
    }

    @Test
    fun anOptionalUpdateGoesOnToTheSessionCheck() {
        // This is the same response as the previous case except that optionalUpdate is 0, and the
        // outcome flips to the session check. With these responses, only optionalUpdate = 1
        // together with requiredUpdate sends the user to the update screen.
        serverAnswering(
            VersionAppResponse(requiredUpdate = true, optionalUpdate = 0, version = "15", url = "https://downloads.example/apks/app.apk")
        )
        assertEquals("session:false", splashOutcome())
    }

    @Test
    fun aRequiredUpdateWithoutAnyStoreGoesOnToTheSessionCheck() {
        // The flags match the update case but no url is given. With no store to send the user to,
        // the splash goes on to the session check.
        serverAnswering(VersionAppResponse(requiredUpdate = true, optionalUpdate = 1, version = "15"))
        assertEquals("session:false", splashOutcome())
    }

    @Test
    fun noUpdateGoesOnToTheSessionCheck() {
        // With requiredUpdate false, optionalUpdate and url are never needed.
        serverAnswering(VersionAppResponse(requiredUpdate = false, version = "14"))
        assertEquals("session:false", splashOutcome())
    }
}
