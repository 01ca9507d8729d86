/*
 * Exposes locally stored chat rooms as flows of RoomModel, either as a paged list or as one
 * observed room. Each function maps repository entities to models. The member-aware variant joins
 * the room flow with its member flow.
 */
package com.global.imac.libdata360.domain.usecases.chat.room

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map

import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomLocalRepository
import com.global.imac.libdata360.data.local.room.repositories.chat.room.RoomMembersLocalRepository
import com.global.imac.libdata360.domain.models.chat.RoomModel
import com.global.imac.libdata360.domain.models.chat.toRoomModel
import com.global.imac.libdata360.domain.models.chat.toUserChatModel
import com.global.imac.libdata360.domain.models.chat.enums.GroupTypeEnum

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetRoomsUseCase(
    private val roomLocalRepository: RoomLocalRepository,
    private val roomMembersLocalRepository: RoomMembersLocalRepository,
) {

    // Direct rooms without any message yet are hidden from the list
    fun getAllRoomsPaging(): Flow<PagingData<RoomModel>> =
        roomLocalRepository.getAllRoomsPager().map { paging ->
            paging
                .map { it.toRoomModel() }
                .filter { model ->
                    model.type != GroupTypeEnum.Direct || !model.lastMessageServerId.isNullOrEmpty()
                }
        }

    /**
     * Emits null while no stored room matches the id, whereas getRoomWithMembers fails in that
     * case.
     */
    fun getRoomWithoutMembers(serverRoomId: String): Flow<RoomModel?> =
        roomLocalRepository
            .observeRoom(serverRoomId)
            .map { it?.toRoomModel() }

    /**
     * combine emits only after both flows have produced a value, then again whenever the room or
     * its member list changes.
     */
    fun getRoomWithMembers(roomId: String): Flow<RoomModel> =
        combine(
            roomLocalRepository.observeRoom(roomId),
            roomMembersLocalRepository.observeUsersWithRole(roomId)
        ) { room, members ->
            requireNotNull(room) { "Room $roomId doesn't exist" }
            // A missing room makes requireNotNull throw IllegalArgumentException, which ends the
            // flow with that error instead of emitting.
            room.toRoomModel(members.map { it.toUserChatModel() })
        }
}
