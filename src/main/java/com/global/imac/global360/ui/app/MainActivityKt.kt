/*
 * Exposes FileRequester through composition; reading it without a provider throws an error.
 */
@file:JvmName("MainActivityKt")

package com.global.imac.global360.ui.app

import androidx.compose.runtime.staticCompositionLocalOf
import com.global.imac.libdata360.utils.FileRequester

val LocalFileRequester = staticCompositionLocalOf<FileRequester> {
    error("No FileRequester provided")
}
