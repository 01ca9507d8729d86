package com.global.imac.libdata360.data.local.sharedpreferences

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values that BaseEncryptedSharedPreferences stores, with AES-256 in GCM mode. The
 * key is made once per install from SecureRandom and kept in the app's private files, beside the
 * stores it protects; Context comes from Koin, as for Datastore360, so Koin must be started first.
 *
 * encrypt gives the 12-byte IV followed by the ciphertext and its 16-byte tag, a fresh IV each
 * call; decrypt takes that form back and throws if the data was altered or made with another key.
 */
object CrypticPref : KoinComponent {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val KEY_ALGORITHM = "AES"
    private const val KEY_SIZE_BYTES = 32
    private const val IV_SIZE_BYTES = 12
    private const val TAG_SIZE_BITS = 128
    private const val KEY_FILE_NAME = "cryptic_pref.key"

    private val context: Context by inject()

    private val key: SecretKey by lazy { loadOrCreateKey(File(context.filesDir, KEY_FILE_NAME)) }

    fun encrypt(bytes: ByteArray): ByteArray {
        val iv = ByteArray(IV_SIZE_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_SIZE_BITS, iv))
        return iv + cipher.doFinal(bytes)
    }

    fun decrypt(bytes: ByteArray): ByteArray {
        require(bytes.size >= IV_SIZE_BYTES) { "Encrypted data too short" }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_SIZE_BITS, bytes, 0, IV_SIZE_BYTES))
        return cipher.doFinal(bytes, IV_SIZE_BYTES, bytes.size - IV_SIZE_BYTES)
    }

    /**
     * Reads the key file, or writes a new random key when there is none (or it is not a whole
     * key). The new key goes to a temporary file first and is then renamed, so a crash never
     * leaves half a key behind.
     */
    private fun loadOrCreateKey(file: File): SecretKey {
        if (file.isFile) {
            val stored = file.readBytes()
            if (stored.size == KEY_SIZE_BYTES) return SecretKeySpec(stored, KEY_ALGORITHM)
        }
        val fresh = ByteArray(KEY_SIZE_BYTES).also { SecureRandom().nextBytes(it) }
        file.parentFile?.mkdirs()
        val temporary = File(file.parentFile, "${file.name}.tmp")
        temporary.writeBytes(fresh)
        if (!temporary.renameTo(file)) {
            file.writeBytes(fresh)
            temporary.delete()
        }
        return SecretKeySpec(fresh, KEY_ALGORITHM)
    }
}
