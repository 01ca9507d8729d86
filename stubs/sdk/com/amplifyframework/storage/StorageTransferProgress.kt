/*
 * Stand-in for AWS Amplify Storage's transfer progress (not served by any registry here).
 */
package com.amplifyframework.storage

class StorageTransferProgress(val currentBytes: Long, val totalBytes: Long) {
    val fractionCompleted: Double
        get() = if (totalBytes <= 0L) 0.0 else currentBytes.toDouble() / totalBytes
}
