package com.global.imac.global360.ui.screens.analytics

/**
 * Source form of the compiler's composableLambdaInstance for the shared lambdas of this package and
 * of the Apolo substitute screen. The key and the tracked flag are what the Compose compiler passes
 * when it builds the singleton itself; here the block is already a composable lambda of the
 * declared type (the compiler wraps it when the calling file is compiled), so it is returned as it
 * is.
 */
@Suppress("UNUSED_PARAMETER")
internal fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: T): T = block
