/*
 * Ignores its argument and returns null for every item passed in.
 */
package com.global.imac.global360.ui.screens.home

object ItemsDefaultKey13 : Function1<Any?, Any?> {
    override inline fun invoke(item: Any?) = null
}
