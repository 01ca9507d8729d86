package com.global.imac.libdata360.data.local.datastore

import android.app.Application
import android.content.Context
import com.global.imac.libdata360.data.local.datastore.models.UserDataStoreModel
import com.global.imac.libdata360.domain.models.work.workingday.WorkingDayStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Datastore360 is a process-wide object whose stores bind to the first Context, so everything is
 * checked in one test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class Datastore360Test {

    @Before
    fun startKoinWithContext() {
        stopKoin()
        startKoin { modules(module { single<Context> { RuntimeEnvironment.getApplication() } }) }
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun savedValuesReadBackFromTheirStores() = runBlocking {
        // Generic values: the config store and the forever store are separate.
        Datastore360.save("greeting", "hola")
        Datastore360.save("download", 5L, preferencesForever = true)
        assertEquals("hola", Datastore360.get("greeting", ""))
        assertEquals(5L, Datastore360.get("download", 0L, preferencesForever = true))
        assertEquals(0L, Datastore360.get("download", 0L))
        assertEquals(true, Datastore360.getInFlow("absent", true).first())

        // User data, token, socket id and firebase token.
        Datastore360.saveDataUser(
            UserDataStoreModel(
                id360 = "360", email = "ana@mail.example", firstName = "Ana", maternalName = "Luna",
                lastName = "Rios", authToken = "tok-1", deviceId = "dev-1", sessionId = "s-1",
                moduleDeviceId = "", socketId = "sock-1", firebaseToken = "fb-1",
                statusWorkingDay = WorkingDayStatus.Without
            )
        )
        Datastore360.saveDeviceModuleId("mod-9")
        Datastore360.saveAuthToken("")
        Datastore360.saveStatusWorkingDay(WorkingDayStatus.Without)
        val user = Datastore360.getDataUser()
        assertEquals("360", user.id360)
        assertEquals("Ana Luna Rios", Datastore360.getNameComplete())
        // An empty token keeps the stored one.
        assertEquals("tok-1", user.authToken)
        assertEquals("mod-9", user.moduleDeviceId)
        assertEquals("fb-1", Datastore360.getFirebaseToken())
        assertEquals("fb-1", user.firebaseToken)
        assertEquals("sock-1", Datastore360.getSocketId())

        // The downloaded apk goes to the forever store.
        Datastore360.saveNewApkVersionDownloadedModel(7L, 3L)
        val apk = Datastore360.getNewApkVersionDownloadedModel()
        assertEquals(7L, apk.downloadId)
        assertEquals(3L, apk.version)

        // Clearing empties the user and config stores but not the forever one.
        Datastore360.clearAllData()
        assertEquals("", Datastore360.getDataUser().authToken)
        assertEquals("", Datastore360.get("greeting", ""))
        assertEquals(5L, Datastore360.get("download", 0L, preferencesForever = true))
    }
}
