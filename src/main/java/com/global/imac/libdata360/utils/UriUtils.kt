/*
 * Builds a FileDetail for a Uri from metadata only, without reading its content.
 * getFileDetailWithDocumentFile resolves the name and extension and asks getSize for the byte
 * count. getSize tries a content resolver query first and then falls back to DocumentFile.
 */
package com.global.imac.libdata360.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile

object UriUtils {

    /**
     * Récupère uniquement le nom, la taille et l'extension du fichier Uri (sans lire le contenu de l'URI).
     */
    fun getFileDetailWithDocumentFile(context: Context, uri: Uri): FileDetail {
        val contentResolver = context.contentResolver
        val documentFile = DocumentFile.fromSingleUri(context, uri)

        // The name falls back to the last path segment and then to an empty string, so the steps
        // below never see null.
        val fileName = documentFile?.name ?: uri.lastPathSegment ?: ""
        val size = getSize(uri, context)

        // For "report.PDF" this gives "PDF". A name with no dot, or one ending in a dot, gives "",
        // which triggers the MIME fallback below.
        var fileExtension = fileName.substringAfterLast('.', "")

        if (fileExtension.isEmpty()) {
            // Fallback via getType()
            val mimeType = contentResolver.getType(uri)
            // Maps a MIME type to an extension, for example image/png to png. A null or unknown
            // type leaves the extension empty.
            fileExtension = mimeType?.let {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
            } ?: ""
        }
        // Lowercased after both paths, so "PDF" and "pdf" compare equal for callers.
        fileExtension = fileExtension.lowercase()

        return FileDetail(uri, size, fileExtension, fileName)
    }



    fun getSize(uri: Uri, context: Context): Long {
        var fileSizeBytes: Long? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                fileSizeBytes = cursor.getLong(sizeIndex)
            }
        }
        // Returns here only when the query gave a row. A null cursor or an empty result goes on to
        // DocumentFile, and then to 0.
        fileSizeBytes?.let { return it }

        // Essai avec DocumentFile, 0 si indisponible
        val documentFile = DocumentFile.fromSingleUri(context, uri)
        return documentFile?.length() ?: 0L
    }

}
