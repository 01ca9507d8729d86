/*
 * Stand-in for AWS Amplify's Kotlin facade (com.amplifyframework:core-kotlin), which no registry
 * here serves. Only what the app calls: Amplify.Storage (see KotlinStorageFacade).
 */
package com.amplifyframework.kotlin.core

import com.amplifyframework.kotlin.storage.KotlinStorageFacade

class Amplify private constructor() {
    companion object {
        /** Storage backed by the bucket's HTTP object host (PUT / DELETE of the object key). */
        val Storage: KotlinStorageFacade = KotlinStorageFacade()
    }
}
