package com.global.imac.libdata360.domain.models.apolo

/**
 * Métrica de cambios de precio agrupada por departamento.
 *
 * @property branchId ID de la sucursal
 * @property branch Nombre de la sucursal
 * @property departmentId ID del departamento
 * @property department Nombre del departamento
 * @property values Métricas de cambios de precio
 */
data class PriceChangeDepartmentMetricApoloModel(
    val branchId: String,
    val branch: String,
    val departmentId: Long,
    val department: String,
    val values: PriceChangeMetricApoloModel
)
