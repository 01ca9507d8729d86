/*
 * Keeps collaborator rows in Room, writing through upsert, update and delete, and reading either
 * once as suspend lists or continuously as Flows that emit again on table changes.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorWithActivitiesRelation
import kotlinx.coroutines.flow.Flow

@Dao
interface CollaboratorDao {
    @Upsert
    suspend fun upsert(vararg collaboratorEntity: CollaboratorEntity)

    @Update
    suspend fun update(collaboratorEntity: CollaboratorEntity) : Int

    @Delete
    suspend fun delete(collaboratorEntity: CollaboratorEntity) : Int

    /**
     * Only rows whose workingDay column equals exactly 1 are returned; any other value, including
     * NULL, is left out.
     */
    @Query("SELECT * FROM collaborator WHERE workingDay = 1")
    suspend fun getOnWorkingDay() : List<CollaboratorEntity>

    @Query("SELECT * FROM collaborator")
    suspend fun getAll() : List<CollaboratorEntity>

    @Query("SELECT * FROM collaborator")
    fun observerAll() : Flow<List<CollaboratorEntity>>

    @Transaction
    @Query("SELECT * FROM collaborator")
    fun observerByActivities() : Flow<List<CollaboratorWithActivitiesRelation>>
}
