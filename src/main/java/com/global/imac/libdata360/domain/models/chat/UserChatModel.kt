/*
 * Holds one chat member's profile together with that member's role and join time in a room, as
 * listed in RoomModel.members.
 */
package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum

data class UserChatModel(
    val userId: String,
    val name: String,
    val email: String,
    val phoneNumber: String,
    val urlPhoto: String,
    val active: Boolean,
    val updateAt: Long,

    val role: GroupRoleEnum,
    val joinedAt: Long
) {

}
