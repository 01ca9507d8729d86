/*
 * Sends HTTP HEAD requests, so only response headers are read, to learn a remote file's size and,
 * in the second method, its name, MIME type and extension. getUrlFileSizeBytes runs an OkHttp call
 * synchronously; getRemoteFileInfo uses HttpURLConnection with redirects followed and 10-second
 * timeouts. The two methods share no state.
 */
package com.global.imac.libdata360.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.HttpURLConnection
import java.net.URL

object FileUtils {
    suspend fun getUrlFileSizeBytes(url: String): Long? {
        val request = Request.Builder().url(url).head().build() // HEAD = solo headers

        OkHttpClient().newCall(request).execute().use { response ->

            if (!response.isSuccessful) return null

            val headerSize= response.header("Content-Length")?.toLongOrNull()

            // A missing, non-numeric, zero or negative Content-Length all give null: "0" gives
            // null, "2048" gives 2048.
            return if (headerSize == null || headerSize <= 0L) null else headerSize
        }
    }

    fun getRemoteFileInfo(urlString: String): RemoteFileInfo {
        val url = URL(urlString)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        connection.instanceFollowRedirects = true
        connection.connectTimeout = 10000
        connection.readTimeout = 10000

        try {
            connection.connect()

            val contentType = connection.contentType

            val contentLength = connection.getHeaderFieldLong("Content-Length", -1)

            val contentDisposition = connection.getHeaderField("Content-Disposition")
            // For `attachment; filename="report.pdf"` this yields report.pdf; with no filename=
            // the empty result becomes null.
            var fileName = contentDisposition?.substringAfter("filename=", "")?.substringBefore(";")?.replace("\"", "")?.trim()?.takeIf { it.isNotBlank() }

            if (fileName == null) {
                // Falls back to the last path segment: /files/a.zip gives a.zip, while a path
                // ending in a slash gives null.
                fileName = url.path.substringAfterLast("/").takeIf { it.isNotBlank() }
            }

            // getHeaderFieldLong returns the -1 default when the header is absent or unparseable,
            // which maps to null here.
            val fileSize = if (contentLength >= 0) contentLength else null

            // A name without a dot yields an empty string, which becomes null.
            val extension = fileName?.substringAfterLast(".", "")?.takeIf { it.isNotBlank() }

            return RemoteFileInfo(
                url = urlString,
                fileName = fileName,
                mimeType = contentType,
                fileSize = fileSize,
                extension = extension
            )
        } finally {
            connection.disconnect()
        }
    }
}
