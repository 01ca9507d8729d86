/*
 * Declares the Room statements for working-day status rows. insert replaces, update aborts on a
 * clash, both reads return null when nothing matches, and truncateTable empties the table and
 * returns the number of rows removed.
 */
package com.global.imac.libdata360.data.local.room.workingday.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.workingday.entities.StatusWorkingDayEntity

@Dao
interface WorkingDayDao {

    /**
     * The status row of the same id360 is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(statusWorkingDayEntity: StatusWorkingDayEntity)

    /**
     * Returns the number of rows changed, which is 0 when no stored row has the entity's key.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun update(statusWorkingDayEntity: StatusWorkingDayEntity): Int

    /**
     * When more than one row is stored, LIMIT 1 without ORDER BY returns whichever row SQLite
     * reads first.
     */
    @Query("SELECT * FROM status_working_day_table LIMIT 1")
    suspend fun getStatus(): StatusWorkingDayEntity?

    @Query("SELECT * FROM status_working_day_table WHERE id360 =:id360")
    suspend fun getStatus(id360: String): StatusWorkingDayEntity?

    @Query("DELETE FROM status_working_day_table")
    suspend fun truncateTable(): Int
}
