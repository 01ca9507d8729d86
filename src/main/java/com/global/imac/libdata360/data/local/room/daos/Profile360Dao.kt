package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.Profile360Entity

@Dao
interface Profile360Dao {

    /**
     * A profile with the same user_id is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(profile: Profile360Entity)

    /**
     * Returns the number of rows matched by user_id.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateProfile360(profile360Entity: Profile360Entity): Int

    /**
     * Null when no profile is stored.
     */
    @Query("SELECT * FROM profile360_table LIMIT 1")
    suspend fun getProfile360(): Profile360Entity?

    @Query("DELETE FROM profile360_table")
    suspend fun truncateTable(): Int
}
