package com.global.imac.libdata360.data.local.room.repositories.chat.room

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.global.imac.libdata360.data.local.room.daos.chat.RoomsDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class RoomLocalRepository(private val roomsDao: RoomsDao) {

    /**
     * Rooms ordered by last activity, newest first. Paging settings follow the messages pager.
     */
    fun getAllRoomsPager(): Flow<PagingData<RoomEntity>> = Pager(
        config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 10,
            enablePlaceholders = false,
            initialLoadSize = 40
        ),
        initialKey = null,
        pagingSourceFactory = { roomsDao.getRoomsPaging() }
    ).flow

    /**
     * Emits null while no room has this server id.
     */
    fun observeRoom(roomId: String): Flow<RoomEntity?> = roomsDao.observeRoom(roomId)

    suspend fun getRoom(roomId: String): RoomEntity? = withContext(Dispatchers.IO) {
        roomsDao.getRoom(roomId)
    }

    /**
     * A room that is already stored is kept; returns -1 in that case.
     */
    suspend fun insertRoom(room: RoomEntity): Long = withContext(Dispatchers.IO) {
        roomsDao.insert(room)
    }

    /**
     * Stored rooms with the same key are replaced whole.
     */
    suspend fun insertRoomsReplace(vararg rooms: RoomEntity): List<Long> = withContext(Dispatchers.IO) {
        roomsDao.insertAllReplace(arrayOf(*rooms))
    }

    suspend fun updateRoom(room: RoomEntity): Int = withContext(Dispatchers.IO) {
        roomsDao.update(room)
    }

    /**
     * Clears the unread count and moves the room to the top of the list.
     */
    suspend fun markReadRoom(roomId: String): Int = withContext(Dispatchers.IO) {
        roomsDao.markReadRoom(roomId)
    }

    suspend fun mutedRoom(roomId: String, muted: Boolean): Int = withContext(Dispatchers.IO) {
        roomsDao.mutedRoom(roomId, muted)
    }

    suspend fun mutedUntil(roomId: String, mutedUntil: Long): Int = withContext(Dispatchers.IO) {
        roomsDao.mutedUntil(roomId, mutedUntil)
    }

    suspend fun pinnedRoom(roomId: String, pinned: Boolean): Int = withContext(Dispatchers.IO) {
        roomsDao.pinnedRoom(roomId, pinned)
    }

    /**
     * With a lastActivityAt the room also moves in activity order; without one only the preview
     * changes and the room keeps its position.
     */
    suspend fun updatePreviewRoom(roomId: String, preview: String, lastActivityAt: Long?): Int =
        withContext(Dispatchers.IO) {
            if (lastActivityAt != null) {
                roomsDao.updatePreviewRoom(roomId, preview, lastActivityAt)
            } else {
                roomsDao.updatePreviewRoom(roomId, preview)
            }
        }
}
