/*
 * Formats a nullable Double to fixed decimals in Locale.US, giving "--" for null.
 */
@file:JvmName("NetworkTestResultKt")

package com.global.imac.global360.domain.models.network

import java.util.Locale

internal fun Double?.format(decimals: Int): String =
    this?.let { "%.${decimals}f".format(Locale.US, it) } ?: "--"
