/*
 * Makes random Compose colors: one uniform over all RGB values, one with any hue but high
 * saturation and brightness.
 */
package com.global.imac.global360.core.extensions

import androidx.compose.ui.graphics.Color
import kotlin.random.Random

fun randomColor(): Color {
    val r = Random.nextInt(256)
    val g = Random.nextInt(256)
    val b = Random.nextInt(256)
    return Color(r, g, b)
}

fun randomColorBold(): Color {
    val hue = Random.nextInt(360).toFloat()
    // The upper bound is exclusive, so saturation falls in [0.85, 1.0).
    val saturation = Random.nextDouble(0.85, 1.0).toFloat()
    val value = Random.nextDouble(0.70, 0.90).toFloat()
    val colorInt = android.graphics.Color.HSVToColor(floatArrayOf(hue, saturation, value))
    return Color(colorInt)
}
