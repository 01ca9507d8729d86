/*
 * Wraps a storage directory as a File, with each subclass choosing an Android storage root from a
 * Context and appending one subdirectory whose slashes are all removed.
 */
package com.global.imac.libdata360.domain.models.common

import android.content.Context
import android.os.Environment
import java.io.File

sealed class FileDirectory private constructor(val file: File) {
    /**
     * A subDirectory of "docs/pdf" becomes "docspdf", so nested paths collapse into one folder
     * name.
     */
    class InternalFiles(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) :
        FileDirectory(File(context.filesDir, subDirectory.replace("/", "")))

    class InternalCache(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) :
        FileDirectory(File(context.cacheDir, subDirectory.replace("/", "")))

    /**
     * Here the cleaned name is passed to getExternalFilesDir itself, and a null return throws
     * through the !! assertion.
     */
    class ExternalFiles(context: Context, subDirectory: String = Environment.DIRECTORY_DOWNLOADS) :
        FileDirectory(context.getExternalFilesDir(subDirectory.replace("/", ""))!!)

    class ExternalCache(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) :
        FileDirectory(File(context.externalCacheDir!!, subDirectory.replace("/", "")))

    class ExternalMedia(context: Context, subDirectory: String = Environment.DIRECTORY_DOCUMENTS) :
        FileDirectory(File(context.externalMediaDirs.first(), subDirectory.replace("/", "")))
}
