/*
 * Stand-in for AWS Amplify Storage's upload options (not served by any registry here): content
 * type and metadata of the uploaded object.
 */
package com.amplifyframework.storage.options

class StorageUploadFileOptions private constructor(
    val contentType: String?,
    val metadata: Map<String, String>
) {
    class Builder internal constructor() {
        private var contentType: String? = null
        private var metadata: Map<String, String> = emptyMap()

        fun contentType(contentType: String): Builder = apply { this.contentType = contentType }

        fun metadata(metadata: Map<String, String>): Builder = apply { this.metadata = HashMap(metadata) }

        fun build(): StorageUploadFileOptions = StorageUploadFileOptions(contentType, metadata)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        @JvmStatic
        fun defaultInstance(): StorageUploadFileOptions = Builder().build()
    }
}
