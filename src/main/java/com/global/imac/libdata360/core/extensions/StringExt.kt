package com.global.imac.libdata360.core.extensions

import com.global.imac.libdata360.utils.DateUtils
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True when the text is neither null nor empty; a blank "  " counts as not empty.
 */
@OptIn(ExperimentalContracts::class)
fun String?.isNoEmptyOrNull(): Boolean {
    contract { returns(true) implies (this@isNoEmptyOrNull != null) }
    return !this.isNullOrEmpty()
}

@OptIn(ExperimentalContracts::class)
fun String?.isEmptyOrNull(): Boolean {
    contract { returns(false) implies (this@isEmptyOrNull != null) }
    return this.isNullOrEmpty()
}

/**
 * A null text never starts with the prefix.
 */
infix fun String?.startsWithOrFalse(prefix: String): Boolean = this?.startsWith(prefix) ?: false

/**
 * Parses a complete server date "yyyy-MM-dd HH:mm:ss" in the device zone. Null, blank or any text
 * in another form gives defaultValue.
 */
fun String?.dateCompleteToMillis(defaultValue: Long): Long =
    DateUtils.dateStringToMillisOrZero(this, millisDefault = defaultValue)
