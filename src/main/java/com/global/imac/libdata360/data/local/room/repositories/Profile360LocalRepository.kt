package com.global.imac.libdata360.data.local.room.repositories

import com.global.imac.libdata360.data.local.room.daos.Profile360Dao
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Profile360LocalRepository(private val profile360Dao: Profile360Dao) {

    /**
     * Null when no profile is stored.
     */
    suspend fun getProfile360(): Profile360Entity? = withContext(Dispatchers.IO) {
        profile360Dao.getProfile360()
    }

    /**
     * Returns the argument as passed; a stored profile with the same user_id is replaced.
     */
    suspend fun insert(profile360Entity: Profile360Entity): Profile360Entity {
        withContext(Dispatchers.IO) {
            profile360Dao.insert(profile360Entity)
        }
        return profile360Entity
    }

    suspend fun updateProfile360(profile360Entity: Profile360Entity): Profile360Entity {
        withContext(Dispatchers.IO) {
            profile360Dao.updateProfile360(profile360Entity)
        }
        return profile360Entity
    }
}
