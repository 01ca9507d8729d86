/*
 * Room DAO for props_roles_table. Reads return the whole table or a single PropsRolesEntity,
 * inserts replace a conflicting row, updates abort on a constraint failure, and truncateTable
 * empties the table.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.PropsRolesEntity

@Dao
interface PropsRoleDao {

    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    @Query("SELECT * FROM props_roles_table")
    suspend fun getAllProps(): List<PropsRolesEntity>

    @Query("SELECT * FROM props_roles_table WHERE role_id =:roleId LIKE 1")
    suspend fun getPropsByRoleId(roleId: String): PropsRolesEntity?

    /**
     * A row with the same role_id is replaced; returns the rowid written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(propRoleEntity: PropsRolesEntity): Long

    /**
     * Returns rowids in the same order as the list; an empty list writes nothing and returns an
     * empty list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(props: List<PropsRolesEntity>): List<Long>

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updatePropRole(propRoleEntity: PropsRolesEntity): Int

    /**
     * Returns the total number of rows matched across the list.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateAll(props: List<PropsRolesEntity>): Int

    @Query("DELETE FROM props_roles_table")
    suspend fun truncateTable(): Int
}
