package com.global.imac.libdata360.domain.models.chat.enums

enum class GroupRoleEnum(val id: Long) {
    ADMIN(2),
    USER(1),
    OWNER(3);

    companion object {
        /**
         * Obtienes un rol por su nombre de funcion
         * */
        fun getByName(name: String): GroupRoleEnum {
            // Matches the exact, case-sensitive constant name. Any unmatched name or id falls back
            // to USER, never null.
            return GroupRoleEnum.values().firstOrNull { it.name == name } ?: USER
        }

        /**
         * Obtienes un rol por su id
         * */
        fun getById(id: Long): GroupRoleEnum {
            return GroupRoleEnum.values().firstOrNull { it.id == id } ?: USER
        }
    }
}
