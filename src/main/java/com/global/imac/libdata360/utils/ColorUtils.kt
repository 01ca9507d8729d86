package com.global.imac.libdata360.utils

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.pow
import kotlin.random.Random

object ColorUtils {

    /**
     * An opaque colour of random hue, with saturation and brightness kept in a middle band so that
     * it is neither washed out nor too dark for an avatar background.
     */
    fun getRandomColor(): Int {
        val hue = Random.nextFloat() * 360f
        val saturation = 0.45f + Random.nextFloat() * 0.30f
        val value = 0.60f + Random.nextFloat() * 0.25f
        return Color.HSVToColor(floatArrayOf(hue, saturation, value))
    }

    /**
     * Black or white text, whichever contrasts more with the background, by its WCAG relative
     * luminance (above 0.179 counts as light and gets black).
     */
    fun getContrastingTextColor(backgroundColor: Int): Int {
        fun channel(c: Int): Double {
            val s = c / 255.0
            return if (s <= 0.03928) s / 12.92 else ((s + 0.055) / 1.055).pow(2.4)
        }
        val luminance = 0.2126 * channel(Color.red(backgroundColor)) +
                0.7152 * channel(Color.green(backgroundColor)) +
                0.0722 * channel(Color.blue(backgroundColor))
        return if (luminance > 0.179) Color.BLACK else Color.WHITE
    }

    /**
     * The most frequent colour of the bitmap: pixels of a downscaled copy are grouped by their
     * top 4 bits per channel and the largest group's average is returned. Mostly transparent
     * pixels are ignored; defaultColor is returned when none is left.
     */
    fun dominantColorFrom(bitmap: Bitmap, defaultColor: Int): Int {
        val sample = if (bitmap.width > SAMPLE_SIZE || bitmap.height > SAMPLE_SIZE) {
            Bitmap.createScaledBitmap(bitmap, SAMPLE_SIZE, SAMPLE_SIZE, true)
        } else bitmap
        val pixels = IntArray(sample.width * sample.height)
        sample.getPixels(pixels, 0, sample.width, 0, 0, sample.width, sample.height)

        // bucket -> [count, sumR, sumG, sumB]
        val buckets = HashMap<Int, LongArray>()
        for (pixel in pixels) {
            if (Color.alpha(pixel) < 128) continue
            val r = Color.red(pixel)
            val g = Color.green(pixel)
            val b = Color.blue(pixel)
            val key = ((r shr 4) shl 8) or ((g shr 4) shl 4) or (b shr 4)
            val acc = buckets.getOrPut(key) { LongArray(4) }
            acc[0]++
            acc[1] += r.toLong()
            acc[2] += g.toLong()
            acc[3] += b.toLong()
        }
        val top = buckets.values.maxByOrNull { it[0] } ?: return defaultColor
        return Color.rgb((top[1] / top[0]).toInt(), (top[2] / top[0]).toInt(), (top[3] / top[0]).toInt())
    }

    private const val SAMPLE_SIZE = 48
}
