/*
 * Content-type lambda that returns null for any item it is given.
 */
package com.global.imac.global360.ui.screens.account

object DefaultContentType : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? = null
}
