/*
 * Stand-in (test only, not part of the app) for what a host without a camera or ML Kit's native
 * detector can't give: one CameraX analysis frame (an ImageProxy over a YUV_420_888 media image)
 * and ML Kit's barcode detector answering that frame with one barcode, as
 * BarcodeScanner.process(InputImage) does on a device.
 */
package stubs.device

import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

object ScannedFrame {

    /** An object of interface [T] whose methods answer by name; identity for equals/hashCode/toString. */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { self, m, args ->
            when (m.name) {
                "equals" -> self === args?.get(0)
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "stand-in ${T::class.java.simpleName}"
                else -> answer(m.name)
            }
        } as T

    /** A camera frame of [width] x [height] (YUV_420_888); [closed] turns true once the analyzer closes it. */
    class Frame(val width: Int, val height: Int) {
        var closed = false
            private set

        private class Plane(private val buffer: ByteBuffer, private val row: Int, private val pixel: Int) : Image.Plane() {
            override fun getRowStride() = row
            override fun getPixelStride() = pixel
            override fun getBuffer() = buffer
        }

        private val image = object : Image() {
            private val planes = arrayOf<Image.Plane>(
                Plane(ByteBuffer.allocateDirect(width * height), width, 1),
                Plane(ByteBuffer.allocateDirect(width * height / 2), width, 2),
                Plane(ByteBuffer.allocateDirect(width * height / 2), width, 2),
            )
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = this@Frame.width
            override fun getHeight() = this@Frame.height
            override fun getTimestamp() = System.nanoTime()
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = planes
            override fun close() = Unit
        }

        private val info = answering<ImageInfo> { name ->
            when (name) {
                "getRotationDegrees" -> 0
                "getTimestamp" -> 0L
                else -> null
            }
        }

        /** The frame as CameraX hands it to an ImageAnalysis.Analyzer. */
        val proxy: ImageProxy = answering { name ->
            when (name) {
                "getImage" -> image
                "getWidth" -> width
                "getHeight" -> height
                "getFormat" -> ImageFormat.YUV_420_888
                "getImageInfo" -> info
                "getCropRect" -> Rect(0, 0, width, height)
                "close" -> { closed = true; null }
                else -> null
            }
        }
    }

    /** A barcode as ML Kit reports it: its value and where it lies in the frame. */
    fun barcode(value: String, box: Rect): Barcode = Barcode(object : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_EAN_13
        override fun getValueType() = Barcode.TYPE_PRODUCT
        override fun getBoundingBox() = box
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
        override fun getDisplayValue() = value
        override fun getRawValue() = value
        override fun getRawBytes() = value.toByteArray()
        override fun getCornerPoints() = arrayOf(Point(box.left, box.top), Point(box.right, box.top),
            Point(box.right, box.bottom), Point(box.left, box.bottom))
    })

    /** ML Kit's barcode detector that finds [barcodes] in every frame it is given. */
    fun detectorFinding(vararg barcodes: Barcode): BarcodeScanner =
        answering { name ->
            when (name) {
                "process" -> Tasks.forResult(barcodes.toList())
                "getDetectorType" -> 1
                "getOptionalFeatures" -> emptyArray<com.google.android.gms.common.Feature>()
                else -> null
            }
        }
}
