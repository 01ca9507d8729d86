/*
 * Returns null for every item, so Compose lazy lists key by position.
 */
package com.global.imac.global360.ui.screens.apolo

object ApoloItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
