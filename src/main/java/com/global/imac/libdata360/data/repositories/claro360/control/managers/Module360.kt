/*
 * Pairs each module with a fixed lowercase name string, read through moduleName.
 */
package com.global.imac.libdata360.data.repositories.claro360.control.managers

enum class Module360(val moduleName: String) {

    App360("app360"),
    Users("usuarios"),
    Profile("perfil")

}
