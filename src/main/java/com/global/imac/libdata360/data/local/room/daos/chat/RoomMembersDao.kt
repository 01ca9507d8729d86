/*
 * Declares the reads and writes on room_members that Room implements from these annotations. The
 * write methods suspend and return row ids or counts. The observe methods return a Flow that emits
 * again when the tables in its query change.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow

import kotlinx.coroutines.flow.Flow

@Dao
interface RoomMembersDao {

    // ─── Escritura ────────────────────────────────────────────────────────────

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(roomMembersEntities: Array<RoomMembersEntity>): List<Long>

    /**
     * REPLACE means an entity that conflicts on the primary key or a unique index replaces the
     * stored row. The method returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(roomMembersEntities: RoomMembersEntity): Long

    /**
     * Matches on room_id_server and user_id_server. The return value is the number of rows
     * changed, which is 0 when no member matches.
     */
    @Query("""
        UPDATE room_members SET user_role = :role
         WHERE room_id_server = :roomServerId AND user_id_server = :userId
    """)
    suspend fun updateRole(roomServerId: String, userId: String, role: String): Int

    /**
     * Deletes every member row whose room_id equals the argument, and returns how many rows were
     * removed.
     */
    @Query("DELETE FROM room_members WHERE room_id = :roomServerId")
    suspend fun clearRoom(roomServerId: String): Int

    // ─── Lecturas ─────────────────────────────────────────────

    @Query("SELECT * FROM room_members WHERE room_id = :roomId ORDER BY joined_at ASC")
    fun observerRoom(roomId: String): Flow<List<RoomMembersEntity>>

    /**
     * LIMIT 1 returns at most one row. The result is null when the user is not a member of the
     * room.
     */
    @Query("SELECT * FROM room_members WHERE room_id = :roomId AND user_id = :userId LIMIT 1")
    suspend fun getMember(roomId: String, userId: String): RoomMembersEntity?

    @Transaction
    @Query("""
        SELECT u.*, m.role FROM user u 
         INNER JOIN room_members m ON u.user_id = m.user_id
         WHERE m.room_id = :roomId
         ORDER BY joined_at ASC                 
    """)
    /**
     * Only users with a matching room_members row appear, because of the inner join on user_id.
     * The list is ordered by joined_at.
     */
    fun observeUsersWithRole(roomId: String): Flow<List<UserWithRoleRow>>

    /**
     * Returns the number of rows deleted, which is 0 when the user was not in the room.
     */
    @Query("DELETE  FROM room_members WHERE room_id = :roomServerId AND user_id = :userId")
    suspend fun remove(roomServerId: String, userId: String): Int

}
