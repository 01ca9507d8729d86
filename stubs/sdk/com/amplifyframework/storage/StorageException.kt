/*
 * Stand-in for AWS Amplify Storage's StorageException (not served by any registry here).
 */
package com.amplifyframework.storage

class StorageException(
    message: String,
    cause: Throwable?,
    val recoverySuggestion: String
) : Exception(message, cause)
