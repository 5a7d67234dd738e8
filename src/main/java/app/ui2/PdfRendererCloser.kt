package app.ui2

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * PDF Renderer Closer
 */
@Suppress("ImplicitNullableNothingType")
internal class PdfRendererCloser(
    private val loader: Mutex,
    private val renderer: PdfRenderer?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Closing waits for any work holding the same lock. A renderer that never opened is
        // skipped.
        loader.withLock { renderer?.close() }
    }
}
