/*
 * Reads and writes rows of the collaborator_activity table through Room, either as one-shot
 * suspend calls or as Flows that emit again whenever the queried tables change. The relation
 * queries load each activity together with its linked evidence or traceability rows. They run
 * under @Transaction, so parent and child rows are read from one consistent state of the database.
 * Several queries pick one id360 within an exchangeDateMillis window, so the read, delete and
 * observe variants share the same range rule.
 */
package com.global.imac.libdata360.data.local.room.daos.work.poc

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.room.Upsert
import com.global.imac.libdata360.data.local.room.entitites.work.poc.CollaboratorActivityEntity
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.ActivityWithEvidencesLocalRelation
import com.global.imac.libdata360.data.local.room.entitites.work.poc.relations.CollaboratorActivityWithTraceabilityRelation
import kotlinx.coroutines.flow.Flow

@Dao
interface CollaboratorActivityDao {
    /**
     * REPLACE removes any row that clashes on a unique key and then inserts the new one, whereas
     * upsert below updates the existing row in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(vararg collaboratorActivityEntity: CollaboratorActivityEntity)

    @Upsert
    suspend fun upsert(vararg collaboratorActivityEntity: CollaboratorActivityEntity)

    /**
     * Matches the row by primary key and returns how many rows changed, 0 when none matched;
     * delete reports its count the same way.
     */
    @Update
    suspend fun update(collaboratorActivityEntity: CollaboratorActivityEntity) : Int

    @Delete
    suspend fun delete(collaboratorActivityEntity: CollaboratorActivityEntity) : Int

    /**
     * BETWEEN includes both ends, so a row stamped exactly at startMillis or endMillis is
     * returned; when startMillis is greater than endMillis the list is empty.
     */
    @Query("SELECT * FROM collaborator_activity WHERE id360 = :id360 AND exchangeDateMillis BETWEEN :startMillis AND :endMillis")
    suspend fun getByIdAndRangeDate(id360 : Long, startMillis : Long, endMillis : Long) : List<CollaboratorActivityEntity>

    @Query("DELETE FROM collaborator_activity WHERE id360 = :id360 AND exchangeDateMillis BETWEEN :startMillis AND :endMillis")
    suspend fun deleteByRangeDateAndId360(id360 : Long, startMillis : Long, endMillis : Long) : Int

    /**
     * Returns null when no row has this activityId.
     */
    @Query("SELECT * FROM collaborator_activity WHERE activityId = :activityId")
    suspend fun getByActivityId(activityId : Long) : CollaboratorActivityEntity?

    @Query("DELETE FROM collaborator_activity WHERE activityId = :activityId")
    suspend fun deleteById(activityId: Long) : Int

    /**
     * Emits the whole table, then a fresh list after each change to collaborator_activity, without
     * loading related rows.
     */
    @Query("SELECT * FROM collaborator_activity")
    fun observerOnlyActivities() : Flow<List<CollaboratorActivityEntity>>

    @Transaction
    @Query("SELECT * FROM collaborator_activity")
    fun observerActivitiesWithEvidencesLocal() : Flow<List<ActivityWithEvidencesLocalRelation>>

    @Transaction
    @Query("SELECT * FROM collaborator_activity WHERE activityId = :activityId")
    fun observerActivitiesWithEvidencesLocalByActivityId(activityId : Long) : Flow<ActivityWithEvidencesLocalRelation>

    @Transaction
    @Query("SELECT * FROM collaborator_activity WHERE activityTypeId = :activityTypeId")
    fun observerActivitiesWithEvidencesLocalByActivityTypeId(activityTypeId : Int) : Flow<List<ActivityWithEvidencesLocalRelation>>

    @Transaction
    @Query("SELECT * FROM collaborator_activity WHERE stateActivityId = :stateId")
    fun observerActivitiesWithEvidencesLocalByStateId(stateId : Int) : Flow<List<ActivityWithEvidencesLocalRelation>>

    @Transaction
    @Query("SELECT * FROM collaborator_activity WHERE id360 = :id360 AND exchangeDateMillis BETWEEN :startMillis AND :endMillis")
    fun observerActivitiesWithEvidencesLocalByRangeDate(id360 : Long, startMillis : Long, endMillis : Long) : Flow<List<ActivityWithEvidencesLocalRelation>>

    @Transaction
    @Query("SELECT * FROM collaborator_activity")
    fun observerActivitiesWithTraceability() : Flow<List<CollaboratorActivityWithTraceabilityRelation>>
}
