package camerastub

import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource

/**
 * Stand-in for the camera and ML Kit's barcode detector (the camera is a device): a scan of a frame that shows the
 * given code answers as ML Kit's `process(image)` task does, with one [Barcode] whose raw value is the code, so the
 * project's `app/di/ScanResultListener` takes it from there.
 */
object CameraStandIn {
    /** The frame the scan ran on and the detector's finished task. */
    fun scan(code: String): Pair<ImageProxy, Task<List<Barcode>>> =
        StandInFrame() to Tasks.forResult(listOf(Barcode(StandInBarcode(code))))
}

/** A frame of the stand-in camera: no pixels; [closed] once the analyser is done with it. */
class StandInFrame : ImageProxy {
    var closed = false
        private set
    private var cropRect = Rect()

    override fun close() {
        closed = true
    }

    override fun getCropRect(): Rect = cropRect
    override fun setCropRect(rect: Rect?) {
        cropRect = rect ?: Rect()
    }

    override fun getFormat(): Int = ImageFormat.YUV_420_888
    override fun getHeight(): Int = 0
    override fun getWidth(): Int = 0
    override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
    override fun getImageInfo(): ImageInfo = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0L, 0, Matrix(), 0)
    override fun getImage(): Image? = null
}

/** The detected barcode: its raw and display value are the code; the rest is empty. */
private class StandInBarcode(private val code: String) : BarcodeSource {
    override fun getFormat(): Int = Barcode.FORMAT_QR_CODE
    override fun getValueType(): Int = Barcode.TYPE_TEXT
    override fun getBoundingBox(): Rect? = null
    override fun getCalendarEvent(): Barcode.CalendarEvent? = null
    override fun getContactInfo(): Barcode.ContactInfo? = null
    override fun getDriverLicense(): Barcode.DriverLicense? = null
    override fun getEmail(): Barcode.Email? = null
    override fun getGeoPoint(): Barcode.GeoPoint? = null
    override fun getPhone(): Barcode.Phone? = null
    override fun getSms(): Barcode.Sms? = null
    override fun getUrl(): Barcode.UrlBookmark? = null
    override fun getWifi(): Barcode.WiFi? = null
    override fun getDisplayValue(): String = code
    override fun getRawValue(): String = code
    override fun getRawBytes(): ByteArray = code.toByteArray()
    override fun getCornerPoints(): Array<Point>? = null
}
