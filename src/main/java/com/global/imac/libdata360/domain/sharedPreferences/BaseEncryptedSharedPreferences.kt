/*
 * Serializes a value for Jetpack DataStore as JSON, encrypts it with CrypticPref and stores it
 * Base64-encoded, and reverses these steps on read. The caller supplies the KSerializer for T and
 * a factory for the default value.
 */
package com.global.imac.libdata360.domain.sharedPreferences

import androidx.datastore.core.Serializer
import com.global.imac.libdata360.data.local.sharedpreferences.CrypticPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream
import java.util.Base64

open class BaseEncryptedSharedPreferences<T : Any>(
    private val defaultValueProvider: () -> T,
    private val serializer: KSerializer<T>
) : Serializer<T> {

    /**
     * The provider is called on every access, so each read of defaultValue gets a fresh result.
     */
    override val defaultValue: T
        get() = defaultValueProvider()

    override suspend fun readFrom(input: InputStream): T {
        val encodedData = withContext(Dispatchers.IO) { input.use { it.readBytes() } }
        // Malformed Base64 here, or JSON that does not match the serializer below, throws and
        // propagates to the caller.
        val decodedData = Base64.getDecoder().decode(encodedData)
        val jsonString = CrypticPref.decrypt(decodedData).decodeToString()
        return Json.decodeFromString(serializer, jsonString)
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        val encryptedData = CrypticPref.encrypt(Json.encodeToString(serializer, t).toByteArray())
        val encodedData = Base64.getEncoder().encode(encryptedData)
        withContext(Dispatchers.IO) { output.use { it.write(encodedData) } }
    }
}
