package com.global.imac.libdata360.data.local.room.repositories.chat.room

import com.global.imac.libdata360.data.local.room.daos.chat.RoomMembersDao
import com.global.imac.libdata360.data.local.room.entitites.chat.room.RoomMembersEntity
import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow
import kotlinx.coroutines.flow.Flow

class RoomMembersLocalRepository(private val roomMembersDao: RoomMembersDao) {

    fun observerRoom(roomId: String): Flow<List<RoomMembersEntity?>> = roomMembersDao.observerRoom(roomId)

    /**
     * The insert result is ignored. An existing member row is replaced whole.
     */
    suspend fun insert(roomMembersEntity: RoomMembersEntity) {
        roomMembersDao.insert(roomMembersEntity)
    }

    /**
     * insert replaces an existing row whole, so the role update below runs only if it reports -1.
     */
    suspend fun upsert(roomMembersEntity: RoomMembersEntity) {
        // An insert result of -1 means no row was added, so only the role is updated
        if (roomMembersDao.insert(roomMembersEntity) == -1L) {
            updateRole(
                roomServerId = roomMembersEntity.roomServerId,
                userId = roomMembersEntity.userId,
                role = roomMembersEntity.role
            )
        }
    }

    suspend fun getMember(roomId: String, userId: String) = roomMembersDao.getMember(roomId, userId)

    suspend fun insertAll(roomMembersEntity: List<RoomMembersEntity>) {
        roomMembersDao.insertAll(roomMembersEntity.toTypedArray())
    }

    /**
     * True when at least one matching row changed, false when none did.
     */
    suspend fun updateRole(roomServerId: String, userId: String, role: String): Boolean {
        return roomMembersDao.updateRole(roomServerId, userId, role) > 0
    }

    suspend fun remove(roomServerId: String, userId: String): Int = roomMembersDao.remove(roomServerId, userId)

    suspend fun clearRoom(roomServerId: String): Int = roomMembersDao.clearRoom(roomServerId)

    fun observeUsersWithRole(roomId: String): Flow<List<UserWithRoleRow>> = roomMembersDao.observeUsersWithRole(roomId)
}
