package com.global.imac.libdata360

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dorsara.lix.di.getModuleRepositoryAutoGen
import com.dorsara.lix.providers.ProviderRepositoriesAutoGen
import com.global.imac.libdata360.di.LibData360Provider
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Starts Koin the way ApplicationRetail does and checks that every provider of the library (and
 * of the generated repositories module) resolves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LibData360ManagerTest {

    @Before
    fun setUp() {
        LibData360Manager.init(ApplicationProvider.getApplicationContext(), getModuleRepositoryAutoGen())
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun everyLibData360ProviderFunctionResolves() {
        val functions = LibData360Provider::class.java.declaredMethods
            .filter { it.name.startsWith("provide") && it.parameterCount == 0 }
        assertTrue(functions.isNotEmpty())
        functions.forEach { method ->
            assertNotNull(method.name, method.invoke(LibData360Provider))
        }
    }

    @Test
    fun everyGeneratedRepositoryResolves() {
        assertNotNull(ProviderRepositoriesAutoGen.provideAuthorizationRepository())
        assertNotNull(ProviderRepositoriesAutoGen.provideChedrauiOvertimeWorkBreakRepository())
        assertNotNull(ProviderRepositoriesAutoGen.provideChedrauiOvertimeCatalogRepository())
        assertNotNull(ProviderRepositoriesAutoGen.provideChedrauiOvertimeSupportDayRepository())
        assertNotNull(ProviderRepositoriesAutoGen.provideChedrauiOvertimeRepository())
        assertNotNull(ProviderRepositoriesAutoGen.provideAccount360Repository())
        assertNotNull(ProviderRepositoriesAutoGen.provideAnalytics360Repository())
    }
}
