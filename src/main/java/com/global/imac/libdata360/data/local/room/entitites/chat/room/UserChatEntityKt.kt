/*
 * Converts socket and directory user responses into chat user rows; both converters throw when
 * id360 is null.
 */
package com.global.imac.libdata360.data.local.room.entitites.chat.room

import com.global.imac.libdata360.data.repositories.claro360.control.responses.directory.UserDirectoryResponse
import com.global.imac.libdata360.data.socket.chat.responses.UserRoomResponse
import com.global.imac.libdata360.utils.DateUtils

/**
 * A non-empty alias replaces the full name; urlIconMarker, favorite and department are fixed to
 * empty or false, and updateAt is the time of conversion.
 */
@Throws(Exception::class)
fun UserRoomResponse.toUserChatEntity(): UserChatEntity {
    return UserChatEntity(
        userId = this.id360 ?: throw Exception("Doesn't exist id360 in the user $name"),
        name = if(alias.isNullOrEmpty()) "$name $lastName $lastMotherName"  else alias,
        email = this.email?:"",
        phoneNumber = this.phone?:"",
        urlPhoto = this.urlImage?:"",
        urlIconMarker = "",
        favorite = false,
        department = "",
        active = this.active == "1",
        updateAt = System.currentTimeMillis()
    )
}

/**
 * Takes favorite, icon and position from the directory; favorite and active are true only for the
 * string "1".
 */
@Throws(Exception::class)
fun UserDirectoryResponse.toUserChatEntity(): UserChatEntity {
    // updateAt comes from the server date and time, falling back to the current time when parsing
    // yields null.
    return UserChatEntity(
        userId = this.id360 ?: throw Exception("Doesn't exist id360 in the user $name"),
        name = "$name $lastName $motherLastName",
        email = this.email ?: "",
        phoneNumber = this.phone ?: "",
        urlPhoto = this.image ?: "",
        favorite = this.favorite=="1",
        urlIconMarker = this.icon,
        active = this.active == "1",
        department = this.position ?: "",
        updateAt = DateUtils.parseServerDateToMillis(this.dateUpdated,this.timeUpdated) ?: System.currentTimeMillis()
    )
}
