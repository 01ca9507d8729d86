package com.global.imac.global360.framework.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object FileUtils {
    /**
     * Reads an image that the app saved in its own files directory (as saveImageFromUrl does with
     * the profile picture). A missing or undecodable file gives null.
     */
    fun getImageFromApplicationScope(context: Context, fileName: String): Bitmap? {
        val file = File(context.filesDir, fileName)
        if (!file.exists()) return null
        return BitmapFactory.decodeFile(file.absolutePath)
    }
}
