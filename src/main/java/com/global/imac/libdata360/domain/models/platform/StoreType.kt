/*
 * Sealed set of store kinds, each carrying the link used to reach the app there.
 */
package com.global.imac.libdata360.domain.models.platform

sealed class StoreType(val appLink: String) {
    class PlayStore(appLink: String) : StoreType(appLink)
    class AppGallery(appLink: String) : StoreType(appLink)
    class Bucket(appLink: String) : StoreType(appLink)
}
