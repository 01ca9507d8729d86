/*
 * Stores collaborator activity groups in Room: upsert inserts new rows or updates ones whose key
 * already exists, update and delete match by primary key and return the affected row count, and
 * reads are one-shot lists.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityGroupEntity

@Dao
interface CollaboratorActivityGroupDao {
    @Upsert
    suspend fun upsert(vararg collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity)

    @Update
    suspend fun update(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity) : Int

    @Delete
    suspend fun delete(collaboratorActivityGroupEntity: CollaboratorActivityGroupEntity) : Int

    @Query("SELECT * FROM collaborator_activity_group")
    suspend fun getAllActivitiesGroup() : List<CollaboratorActivityGroupEntity>
}
