/*
 * Defines light, dark and system theme modes with numeric ids, and maps an id back to its mode.
 */
package com.global.imac.global360.ui.theme

enum class ThemeMode(
    val id: Int,
    val label: String,
) {
    LIGHT(1, "Claro"),
    DARK(2, "Oscuro"),
    SYSTEM(0, label = "Seguir al sistema");

    companion object {
        /**
         * Any id without a match, such as 5, falls back to SYSTEM instead of failing.
         */
        fun findById(id: Int): ThemeMode {
            return entries
                .find { it.id == id }
                ?: SYSTEM
        }
    }
}
