package com.global.imac.global360.core.extensions

import java.time.Duration
import kotlin.math.round

/**
 * Extensión para Duration que convierte el tiempo a horas decimales (Float).
 * Ejemplo: 1h 30m 0s -> 1.5f
 */
fun Duration.toFloatHours(): Float {
    // Adds hours, minutes and seconds as fractions and drops nanoseconds. For example, 1h 30m 45s
    // gives 1 + 0.5 + 0.0125 = 1.5125.
    val hours = toHours()
    val minutes = minusHours(hours).toMinutes()
    val seconds = minusHours(hours).minusMinutes(minutes).seconds
    return hours + (minutes / 60f) + (seconds / 3600f)
}

/**
 * Extensión para Float que ajusta el valor a un solo decimal.
 * Ejemplo: 4.04f -> 4.0f
 */
fun Float.roundOneDecimal(): Float = round(this * 10f) / 10f

/**
 * Extensión para Float que convierte un valor 0.0 - 1.0 a un texto de porcentaje.
 * Ejemplo: 0.25f -> "25%", 0.8f -> "80%"
 */
fun Float.toPercentageText(): String = "${(this * 100).toInt()}%"
