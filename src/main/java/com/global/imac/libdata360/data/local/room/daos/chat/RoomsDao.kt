/*
 * Declares the Room queries for the rooms table. It provides inserts that either skip or replace a
 * stored room, single-room reads and flows by server_roomId, and a paging source and full list
 * sorted by newest last_activity_at. The updates each change a few columns of one room and return
 * the number of rows changed, so 0 means no room has that id. Several also set last_activity_at,
 * which moves the room within the activity ordering.
 */
package com.global.imac.libdata360.data.local.room.daos.chat

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface RoomsDao {

    /**
     * IGNORE keeps the stored room on a key conflict, and the call then returns -1 instead of a
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(roomEntity: RoomEntity) : Long


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(roomEntity: Array<RoomEntity>) : List<Long>

    /**
     * REPLACE deletes a conflicting stored room and inserts the given one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllReplace(roomEntity: Array<RoomEntity>) : List<Long>

    /**
     * Matches by primary key and returns how many rows were updated.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(roomEntity: RoomEntity) : Int

    /**
     * Emits null while no room has this id, and reruns when the rooms table changes.
     */
    @Query("SELECT * FROM rooms WHERE  server_roomId =:roomServerId")
    fun observeRoom(roomServerId: String) : Flow<RoomEntity?>


    @Query("SELECT * FROM rooms WHERE  server_roomId =:roomServerId")
    suspend fun getRoom(roomServerId: String) : RoomEntity?

    @Query(
        "SELECT * FROM rooms ORDER BY last_activity_at DESC "
    )
    /**
     * Newest activity first. The source is invalidated when rooms changes, so paging reloads.
     */
    fun getRoomsPaging(): PagingSource<Int, RoomEntity>

    @Query("SELECT * FROM rooms ORDER BY last_activity_at DESC " )
    suspend fun getAllRoms() : List<RoomEntity>

    /**
     * The default time is taken at each call, so marking a room read also moves it up in the
     * activity order.
     */
    @Query("UPDATE rooms SET unread_count = 0, last_activity_at = :lastActivityAt WHERE server_roomId = :serverRoomId")
    suspend fun markReadRoom(serverRoomId: String,lastActivityAt:Long = System.currentTimeMillis()): Int

    @Query("UPDATE rooms SET is_muted = :muted WHERE server_roomId = :serverRoomId")
    suspend fun mutedRoom(serverRoomId: String, muted: Boolean) : Int

    @Query("UPDATE rooms SET is_pinned = :pinned WHERE server_roomId = :serverRoomId")
    suspend fun pinnedRoom(serverRoomId: String, pinned: Boolean) : Int


    @Query("UPDATE rooms SET is_muted_until = :mutedUntil WHERE server_roomId = :serverRoomId")
    suspend fun mutedUntil(serverRoomId: String, mutedUntil: Long) : Int

    @Query("""
        UPDATE rooms
        SET last_message_preview_encrypted = :preview, last_activity_at = :lastActivityAt 
        WHERE server_roomId = :serverRoomId
    """)
    suspend fun updatePreviewRoom(serverRoomId: String, preview: String,lastActivityAt: Long)  : Int

    /**
     * Unlike the overload above, this leaves last_activity_at unchanged, so the room keeps its
     * position.
     */
    @Query("UPDATE rooms SET last_message_preview_encrypted = :preview WHERE server_roomId = :serverRoomId")
    suspend fun updatePreviewRoom(serverRoomId: String, preview: String)  : Int

    @Query("""
        UPDATE rooms SET unread_count = :unReadCount, last_activity_at = :lastActivityAt 
        WHERE server_roomId = :serverRoomId
    """)
    suspend fun setUnReadCount(serverRoomId: String,unReadCount: Int,lastActivityAt:Long = System.currentTimeMillis()): Int


    @Query("""
        UPDATE rooms
        SET is_closed = :closed, last_activity_at = :lastActivityAt
        WHERE server_roomId = :serverRoomId
    """)
    suspend fun closedRoom(
        serverRoomId: String,
        closed: Boolean,
        lastActivityAt:Long = System.currentTimeMillis()
    ) : Int

    @Query("""
        UPDATE rooms
        SET is_archived = :archived
        WHERE server_roomId = :serverRoomId
    """)
    /**
     * Leaves last_activity_at unchanged, unlike closedRoom.
     */
    suspend fun archivedRoom(
        serverRoomId: String,
        archived: Boolean,
    ) : Int

    /**
     * Marks the room deleted and moves it in activity order. Returns the number of rows changed: 0
     * when the id is unknown.
     */
    @Query("UPDATE rooms SET deleted = 1, last_activity_at = :lastActivityAt WHERE server_roomId = :serverRoomId")
    suspend fun delete(serverRoomId: String, lastActivityAt:Long = System.currentTimeMillis()): Int

    @Query("SELECT unread_count FROM rooms  WHERE server_roomId = :serverRoomId LIMIT 1")
    suspend fun getUnReadCount(serverRoomId: String): Int


}
