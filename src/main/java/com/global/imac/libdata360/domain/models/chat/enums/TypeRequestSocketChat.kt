package com.global.imac.libdata360.domain.models.chat.enums

/**
 * Kinds of group-management chat socket requests, each tagged with a numeric id.
 */
enum class TypeRequestSocketChat(val id:Int) {
    ADD_MEMBER_TO_GROUP(8),
    REMOVE_MEMBER_TO_GROUP(5),
    APPOINT_AS_ADMINISTRATOR_GROUP(4),
    REMOVE_AS_ADMINISTRATOR_GROUP(7),
    UPDATE_ICON_GROUP(9),
    UPDATE_NAME_GROUP(11),
    UPDATE_DESCRIPTION_GROUP(10)
}
