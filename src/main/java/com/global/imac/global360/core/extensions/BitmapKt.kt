/*
 * Loads images from URLs through Coil, crops bitmaps to circles, saves circle-cropped images as
 * PNG files in app storage, and decodes base64 image strings. Each URL call builds a new
 * ImageLoader and disables hardware bitmaps so the bitmap's pixels can be read and compressed. A
 * failed load gives null or writes nothing.
 */
package com.global.imac.global360.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import com.global.imac.global360.core.exceptions.reportException
import java.io.File
import java.io.FileOutputStream

suspend fun loadBitmapFromUrl(context: Context, url: String): Bitmap? {
    val loader = ImageLoader(context)

    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .build()

    // Any non-success result returns null; on success the drawable is cast to BitmapDrawable to
    // reach its bitmap.
    return when (val result = (loader.execute(request))) {
        is SuccessResult -> {
            val drawable = result.drawable
            (drawable as BitmapDrawable).bitmap
        }

        else -> null
    }
}

suspend fun saveImageFromUrl(context: Context, url: String, fileName: String) {
    val imageLoader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .transformations(CircleCropTransformation())
        .allowHardware(false)
        .build()

    val result = imageLoader.execute(request)

    // Only a success result is saved; any other result is ignored and no file is written.
    when (result) {
        is SuccessResult -> {
            val drawable = result.drawable
            val bitmap = (drawable as BitmapDrawable).bitmap

            saveBitmapToFile(context = context, bitmap = bitmap!!, fileName = fileName)
        }
        else -> { }
    }
}

/**
 * Takes the largest centered square and masks it with a circle on a transparent ARGB_8888 square
 * of that side.
 */
fun Bitmap.toCircularBitmap(): Bitmap {
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(output)

    val paint = android.graphics.Paint().apply {
        isAntiAlias = true
    }

    val rect = android.graphics.Rect(0, 0, size, size)
    val rectF = RectF(rect)

    canvas.drawOval(rectF, paint)
    // SRC_IN keeps source pixels only where the oval was drawn, so everything outside the circle
    // stays transparent.
    paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)

    // The crop is centered on the longer side: a 300x200 bitmap gives size 200, left 50, top 0, so
    // the source rect spans 50 to 250 by 0 to 200.
    val left = (width - size) / 2
    val top = (height - size) / 2
    canvas.drawBitmap(this, android.graphics.Rect(left, top, left + size, top + size), rectF, paint)

    return output
}

private fun saveBitmapToFile(context: Context, bitmap: Bitmap, fileName: String): File {
    // The file goes in the app's private files directory, and any existing file of the same name
    // is overwritten.
    val file = File(context.filesDir, fileName)
    FileOutputStream(file).use { out ->
        // PNG keeps the transparent corners of the circle crop, which JPEG would turn black.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
    }
    return file
}

fun decodeBase64ToBitmap(base64String: String): Bitmap? {
    return try {
        // This strips a data URI prefix up to the first comma. A string with no comma is kept
        // whole, because substringAfter returns the original when the delimiter is missing.
        val cleanBase64 = base64String.substringAfter(",")

        val imageBytes = Base64.decode(cleanBase64, android.util.Base64.DEFAULT)

        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

        bitmap
    } catch (throwable: Exception) {
        // Malformed base64 throws, and that is reported and turned into null. Bytes that are not
        // an image make decodeByteArray return null without throwing.
        reportException(throwable)
        null
    }
}
