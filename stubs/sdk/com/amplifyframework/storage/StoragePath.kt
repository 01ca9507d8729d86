/*
 * Stand-in for AWS Amplify Storage's StoragePath (not served by any registry here): a path in
 * the bucket, given as a string.
 */
package com.amplifyframework.storage

abstract class StoragePath {
    internal abstract fun resolve(): String

    companion object {
        @JvmStatic
        fun fromString(path: String): StoragePath = object : StoragePath() {
            override fun resolve(): String = path
        }
    }
}
