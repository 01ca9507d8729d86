/*
 * Stand-in for AWS Amplify Storage's upload result (not served by any registry here): the path
 * the object was stored under.
 */
package com.amplifyframework.storage.result

class StorageUploadFileResult(val path: String)
