/*
 * Declares the Room queries for the route_working_day table: an aborting batch insert, a full
 * read, a read filtered on create_at, and a delete of every row.
 */
package com.global.imac.libdata360.data.local.room.workingday.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.global.imac.libdata360.data.local.room.workingday.entities.RouteWorkingDayEntity

@Dao
interface RoutesWorkingDayDao {

    /**
     * With ABORT, a conflicting row such as a repeated id makes the insert fail instead of
     * replacing or skipping the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(routeWorkingDayEntity: Array<RouteWorkingDayEntity>): List<Long>

    @Query("""
        SELECT * FROM route_working_day
    """)
    suspend fun getAll(): List<RouteWorkingDayEntity>

    /**
     * Both bounds are inclusive, so rows equal to millisStart or millisEnd are included.
     */
    @Query("""
        SELECT * FROM route_working_day
        WHERE create_at >= :millisStart and create_at <= :millisEnd
    """)
    suspend fun getByDate(millisStart:Long,millisEnd:Long): List<RouteWorkingDayEntity>

    /**
     * With no WHERE clause every row is removed, and the Int result counts the rows deleted.
     */
    @Query("""
        DELETE FROM route_working_day
    """)
    suspend fun truncateTable(): Int

}
