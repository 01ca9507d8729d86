/*
 * Truncating whole division by 60: 119 gives 1.
 */
package com.global.imac.global360.core.extensions

fun Int.toMinutes() = this / 60
