package com.global.imac.libdata360.domain.models.apolo

/**
 * Métrica de cambios de precio por colaborador.
 *
 * @property id360 Identificador principal del colaborador
 * @property name Nombre
 * @property paternalLastName Apellido paterno
 * @property maternalLastName Apellido materno
 * @property payrollNumber Número de nómina
 * @property values Métricas de cambios de precio
 */
data class PriceChangeCollaboratorMetricApoloModel(
    val id360: Long,
    val name: String,
    val paternalLastName: String,
    val maternalLastName: String,
    val payrollNumber: Long,
    val values: PriceChangeMetricApoloModel
) {
    /**
     * Nombre completo del colaborador.
     */
    val fullName: String
        get() = listOf(name, paternalLastName, maternalLastName)
            .filter { it.isNotBlank() }
            .joinToString(" ")
}
