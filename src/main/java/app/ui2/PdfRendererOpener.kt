package app.ui2

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * PDF Renderer Opener: opens the file read-only and hands the renderer to the producer.
 */
internal class PdfRendererOpener(
    private val file: File,
    private val producer: ProduceStateScope<PdfRenderer?>,
) {
    operator fun invoke(scope: CoroutineScope) {
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            descriptor.close()
            throw e
        }
        producer.value = renderer
    }
}
