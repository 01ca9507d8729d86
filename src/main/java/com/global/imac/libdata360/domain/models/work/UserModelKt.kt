/*
 * Converts a Room chat user row into the domain user model.
 */
@file:JvmName("UserModelKt")

package com.global.imac.libdata360.domain.models.work

import com.global.imac.libdata360.data.local.room.entitites.chat.room.UserChatEntity

/**
 * Copies each field one-to-one by name; no field is transformed or defaulted.
 */
fun UserChatEntity.toUserModel(): UserModel = UserModel(
    userId = userId,
    name = name,
    email = email,
    department = department,
    phoneNumber = phoneNumber,
    urlPhoto = urlPhoto,
    active = active,
    favorite = favorite,
    updateAt = updateAt
)
