/*
 * Pairs a field title with the MutableState that its input writes to, plus an optional error
 * message.
 */
package com.global.imac.global360.ui.screens.account

import androidx.compose.runtime.MutableState

data class FieldRegister(val title: String,
                         val mutableToSave: MutableState<String>,
                         val errorMessage: String? = null)
