package com.global.imac.libdata360.domain.models.apolo

/**
 * Modelo de dominio que representa una validación IA asociada a un cambio de precios.
 *
 * @property taskId Identificador de la tarea de validación
 * @property processName Nombre del proceso asociado
 * @property taskStatus Estado de la tarea
 * @property product Información esperada del producto
 * @property recognition Información detectada por IA
 * @property validation Resultado de la validación
 * @property evidenceImageUrl URL de la evidencia fotográfica
 * @property processId Identificador del proceso
 */
data class PriceChangeIaValidationApoloModel(
    val taskId: String,
    val processName: String,
    val taskStatus: IaTaskStatusApolo,
    val product: IaProductApoloModel,
    val recognition: IaRecognitionApoloModel,
    val validation: IaValidationApoloModel,
    val evidenceImageUrl: String?,
    val processId: Long
)
