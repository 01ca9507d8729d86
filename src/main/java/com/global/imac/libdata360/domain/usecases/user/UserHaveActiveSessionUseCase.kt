package com.global.imac.libdata360.domain.usecases.user

import android.util.Log
import com.global.imac.libdata360.data.local.datastore.Datastore360
import com.global.imac.libdata360.data.local.room.repositories.Profile360LocalRepository

/**
 * Verifica si el perfil de usuario tiene sesion activa.
 * 1) El id360 y el perfil en Room con datos coherentes
 *
 * @param profile360LocalRepository Almacenamiento local asociado a la tabla profile360
 * @param clearDataStoreAndDatabaseUseCase Caso de uso para eliminar el perfil local y datos de DataStore
 */
class UserHaveActiveSessionUseCase(
    private val profile360LocalRepository: Profile360LocalRepository,
    private val clearDataStoreAndDatabaseUseCase: ClearDataStoreAndDatabaseUseCase
) {

    private companion object {
        const val TAG = "UserHaveActiveSession"
    }

    /**
     * @return true si perfil de usuario tiene sesion activa; false en caso contrario
     */
    suspend operator fun invoke(): Boolean {

        // A read failure returns false without clearing, so a transient error does not wipe stored
        // session data.
        val profile = try {
            profile360LocalRepository.getProfile360()
        } catch (exception: Exception) {
            Log.e(TAG, "no se pudo leer el perfil, la sesión se deja como está", exception)
            return false
        }

        val id360 = try {
            Datastore360.getDataUser().id360
        } catch (exception: Exception) {
            Log.e(TAG, "no se pudo leer el datastore, la sesión se deja como está", exception)
            return false
        }

        // Both are required. A profile without id360, or id360 without a profile, counts as no
        // session.
        if (profile != null && id360.isNotEmpty()) {
            return true
        }

        // Falta el perfil o el id360: se limpian el datastore y la base local
        Log.i(TAG,"sin sesión activa (perfil=${profile != null}, id360=${id360.isNotEmpty()})")
        // A clearing failure is only logged, and the result is still false.
        runCatching { clearDataStoreAndDatabaseUseCase() }
            .onFailure { Log.e(TAG, "no se pudo limpiar tras detectar que no hay sesión", it) }
        return false
    }
}
