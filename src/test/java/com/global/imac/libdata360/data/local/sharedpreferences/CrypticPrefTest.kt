/*
 * Checks the preference cipher and the serializer built on it under Robolectric, with Koin started
 * around each test to provide the application Context. The cipher tests cover the round trip,
 * different output for the same input on each call, empty input, and rejection of a changed byte.
 * The serializer test writes a model to bytes and reads it back.
 */
package com.global.imac.libdata360.data.local.sharedpreferences

import android.app.Application
import android.content.Context
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesModel
import com.global.imac.libdata360.domain.models.user.EncryptedPreferencesSerializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class CrypticPrefTest {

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
    fun encryptThenDecryptGivesTheBytesBack() {
        val plain = "{\"password\":\"Secreta#2024\",\"token\":\"abc\"}".toByteArray()
        val encrypted = CrypticPref.encrypt(plain)

        assertFalse(encrypted.contentEquals(plain))
        assertArrayEquals(plain, CrypticPref.decrypt(encrypted))
        // A fresh IV each time: the same value never encrypts to the same bytes twice.
        assertFalse(encrypted.contentEquals(CrypticPref.encrypt(plain)))
        // An empty plaintext round-trips to an empty array rather than failing.
        assertArrayEquals(ByteArray(0), CrypticPref.decrypt(CrypticPref.encrypt(ByteArray(0))))
    }

    @Test
    fun alteredDataIsRejected() {
        val encrypted = CrypticPref.encrypt("token".toByteArray())
        // Flipping the lowest bit of the last byte is a one-bit change, and the test passes on any
        // exception thrown by decrypt.
        encrypted[encrypted.size - 1] = (encrypted[encrypted.size - 1].toInt() xor 1).toByte()
        assertThrows(Exception::class.java) { CrypticPref.decrypt(encrypted) }
    }

    @Test
    fun storedPreferencesRoundTrip() = runBlocking {
        val model = EncryptedPreferencesModel(password = "Secreta#2024", token = "tok-123")
        val out = ByteArrayOutputStream()
        EncryptedPreferencesSerializer.writeTo(model, out)

        // The stored text holds neither value in the clear.
        val stored = out.toByteArray().decodeToString()
        assertFalse(stored.contains("Secreta"))
        assertFalse(stored.contains("tok-123"))

        assertEquals(model, EncryptedPreferencesSerializer.readFrom(ByteArrayInputStream(out.toByteArray())))
    }
}
