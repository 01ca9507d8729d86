/*
 * Compares StoreType values by their runtime class and then by appLink, and counts every type
 * except Bucket as a store.
 */
package com.global.imac.global360.core.extensions

import com.global.imac.libdata360.domain.models.platform.StoreType

fun StoreType.isSameTypeAs(other: StoreType?): Boolean {
    // Only the runtime classes are compared, so two instances of the same subtype match whatever
    // their other fields hold.
    return other != null && this::class == other::class
}

fun StoreType.isSameAs(other: StoreType?): Boolean {
    return this.isSameTypeAs(other) && this.appLink == other?.appLink
}

val StoreType.isStore: Boolean get() {
    return this !is StoreType.Bucket
}
