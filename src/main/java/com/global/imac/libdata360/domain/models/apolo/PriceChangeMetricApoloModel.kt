package com.global.imac.libdata360.domain.models.apolo

/**
 * Métrica de cambios de precio con indicadores de cumplimiento.
 *
 * @property activities Número de actividades
 * @property priceChanges Cambios de precio realizados
 * @property requiredValidations Validaciones requeridas
 * @property correctValidations Validaciones correctas
 * @property incorrectValidations Validaciones incorrectas
 * @property compliancePercentage Porcentaje de cumplimiento
 */
data class PriceChangeMetricApoloModel(
    val activities: Int,
    val priceChanges: Int,
    val requiredValidations: Int,
    val correctValidations: Int,
    val incorrectValidations: Int,
    val compliancePercentage: Double
) {
    /**
     * EMPTY works as the starting value for summing with plus. Counts pass through unchanged, but
     * the percentage is rebuilt from them.
     */
    companion object {
        /**
         * Métrica vacía con todos los valores en cero.
         */
        val EMPTY = PriceChangeMetricApoloModel(
            activities = 0,
            priceChanges = 0,
            requiredValidations = 0,
            correctValidations = 0,
            incorrectValidations = 0,
            compliancePercentage = 0.0
        )
    }

    /**
     * Acumula dos métricas para consolidación.
     */
    operator fun plus(other: PriceChangeMetricApoloModel): PriceChangeMetricApoloModel {
        val consolidatedRequired = requiredValidations + other.requiredValidations
        val consolidatedCorrect = correctValidations + other.correctValidations

        return PriceChangeMetricApoloModel(
            activities = activities + other.activities,
            priceChanges = priceChanges + other.priceChanges,
            requiredValidations = consolidatedRequired,
            correctValidations = consolidatedCorrect,
            incorrectValidations = incorrectValidations + other.incorrectValidations,
            compliancePercentage = if (consolidatedRequired == 0) {
                // No required validations yields 0.0 rather than the NaN that 0.0 / 0.0 would
                // give.
                0.0
            } else {
                // The percentage is recomputed from the summed counts, not averaged. For example,
                // 3 of 4 plus 1 of 6 gives 4 * 100 / 10 = 40.0, not the mean of 75 and 16.7.
                consolidatedCorrect.toDouble() * 100.0 / consolidatedRequired.toDouble()
            }
        )
    }
}
