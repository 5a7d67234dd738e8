package app.ui2

import android.graphics.pdf.PdfRenderer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * PDF Renderer Closer
 */
@Suppress("ImplicitNullableNothingType")
class PdfRendererCloser(
    private val loader: Mutex,
    private val renderer: PdfRenderer?,
) : suspend (CoroutineScope) -> Unit {
    /** As promotion/ActionLambda kind 14 builds it (the continuation it is handed is null and not used). */
    constructor(loader: Mutex, renderer: PdfRenderer?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) : this(loader, renderer)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Closing waits for any work holding the same lock. A renderer that never opened is
        // skipped.
        loader.withLock { renderer?.close() }
    }
}
