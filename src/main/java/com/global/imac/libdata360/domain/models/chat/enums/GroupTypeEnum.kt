package com.global.imac.libdata360.domain.models.chat.enums

/**
 * Each entry has two keys: the Kotlin name (e.g. "Group") and the server name (e.g. "Grupal").
 */
enum class GroupTypeEnum(val typeNameServer: String) {
    Meeting("meeting"),
    Group("Grupal"),
    Direct("Privada"),
    System("system"),
    Bot("bot"),
    Ticket("Ticket"),
    Unknown("Desconocido");

    companion object {
        /**
         * Obtienes un tipo de grupo por su nombre
         * */
        fun getByName(name: String): GroupTypeEnum {
            // Only the constant name is accepted here. Passing a server name such as "Privada"
            // yields Unknown.
            return GroupTypeEnum.values().firstOrNull { it.name == name } ?: Unknown
        }

        /**
         * Obtienes un tipo de grupo por su nombre en el servidor
         * */
        fun getByTypeNameServer(typeNameServer: String): GroupTypeEnum {
            return GroupTypeEnum.values().firstOrNull { it.typeNameServer == typeNameServer } ?: Unknown
        }
    }
}
