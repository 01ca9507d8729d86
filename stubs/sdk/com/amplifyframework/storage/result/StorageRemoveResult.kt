/*
 * Stand-in for AWS Amplify Storage's remove result (not served by any registry here): the path
 * that was removed.
 */
package com.amplifyframework.storage.result

class StorageRemoveResult(val path: String)
