package com.global.imac.libdata360.core.extensions

/**
 * A null number reads as zero, so mapped fields are never null.
 */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/**
 * Null, blank or non-numeric text gives 0; "42" gives 42.
 */
fun String?.toLongOrZero(): Long = this?.trim()?.toLongOrNull() ?: 0L

/**
 * A null number gives 0; a Double is truncated toward zero.
 */
fun Number?.toLongOrZero(): Long = this?.toLong() ?: 0L

fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0

/**
 * Megabytes (1024 * 1024 bytes each) to bytes: 2L gives 2,097,152.
 */
fun Long.mbToBytes(): Long = this * 1024L * 1024L
