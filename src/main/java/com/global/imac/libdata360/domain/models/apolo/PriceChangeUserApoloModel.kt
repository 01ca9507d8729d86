/*
 * Holds one person's id and name parts. getFullName joins the non-blank parts with single spaces,
 * so "Ana", "", "Ruiz" gives "Ana Ruiz".
 */
package com.global.imac.libdata360.domain.models.apolo

data class PriceChangeUserApoloModel(
    val id360: Long,
    val name: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val payrollNumber: Long
) {
    fun getFullName(): String =
        listOf(name, paternalLastName, maternalLastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
}
