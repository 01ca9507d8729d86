/*
 * Declares the Room queries on roles_table: lookups of all rows or a single row, inserts that
 * ignore, abort or replace on conflict, updates of one or many entities, and deletion of every
 * row.
 */
package com.global.imac.libdata360.data.local.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.global.imac.libdata360.data.local.room.entitites.RolesEntity

@Dao
interface RolesDao {

    @Query("SELECT * FROM roles_table")
    suspend fun getAllRoles(): List<RolesEntity>

    @Query("SELECT * FROM roles_table WHERE role_id =:roleId LIKE 1")
    suspend fun getRoleById(roleId: String): RolesEntity?


    @Query("SELECT * FROM roles_table WHERE local_role_type_id =:localRoleTypeId LIKE 1")
    suspend fun getRoleByLocalRoleTypeId(localRoleTypeId: String): RolesEntity?


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(roleEntity: RolesEntity): Long

    /**
     * With ABORT, a conflict on any element of the list fails the whole call.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(roles: List<RolesEntity>)

    /**
     * REPLACE overwrites a conflicting row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReplace(roleEntity: RolesEntity)


    /**
     * Returns the number of rows matched and updated; 0 when none exist.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateRole(roleEntity: RolesEntity): Int

    @Update(onConflict = OnConflictStrategy.ABORT)
    suspend fun updateRole(roleEntityList: List<RolesEntity>): Int

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM roles_table")
    suspend fun truncateTable(): Int
}
