/*
 * A function that ignores its argument and returns null for every input.
 */
package com.global.imac.global360.ui.screens.analytics

object CheckoutHistoricalNullKey : (Any?) -> Nothing? {
     override fun invoke(ignored: Any?): Nothing? = null
}
