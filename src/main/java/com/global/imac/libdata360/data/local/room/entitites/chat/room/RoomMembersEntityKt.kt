/*
 * Turns a socket room-user response into a membership row.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum

/**
 * Role comes from rolId, or USER's id when rolId is null; a null roomId or id360 throws through
 * the !! operator.
 */
fun UserRoomResponse.toRoomMembersEntity(role: GroupRoleEnum = GroupRoleEnum.getById(rolId?.toLong()?:GroupRoleEnum.USER.id),joinedAt: Long = System.currentTimeMillis()): RoomMembersEntity{
    // isActive is true only when participantActive is exactly "1".
    return  RoomMembersEntity(
        roomServerId = this.roomId!!,
        userId = this.id360!!,
        role = role.name,
        joinedAt = joinedAt,
        isActive = this.participantActive=="1"
    )

}
