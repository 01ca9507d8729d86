package com.global.imac.libdata360.utils

/**
 * Calendar unit two instants are compared by: same day, same month of the same year, or same year.
 */
enum class RangeDateType {
    DAY,
    MONTH,
    YEAR
}
