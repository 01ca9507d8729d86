/*
 * Flattens a UserWithRoleRow, which holds a user plus a role and join time, into a UserChatModel,
 * and parses the role text through GroupRoleEnum.getByName.
 */
package com.global.imac.libdata360.domain.models.chat

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserWithRoleRow
import com.global.imac.libdata360.domain.models.chat.enums.GroupRoleEnum

fun UserWithRoleRow.toUserChatModel(): UserChatModel {
    // Throws NullPointerException when user.userId is null. A null joinedAt falls back to the
    // current clock, so the result differs between calls.
    return UserChatModel(
        userId = this.user.userId!!,
        name = this.user.name,
        email = this.user.email,
        phoneNumber = this.user.phoneNumber,
        urlPhoto = this.user.urlPhoto,
        active = this.user.active,
        updateAt = this.user.updateAt,
        role = GroupRoleEnum.getByName(this.role),
        joinedAt = this.joinedAt ?: System.currentTimeMillis()
    )
}
