/*
 * Holds date parts as text fields and time-of-day parts as integers.
 */
package com.global.imac.libdata360.utils

data class DateModel(
    val nameMonth: String,
    val day: String,
    val dayName: String,
    val year: String,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)
