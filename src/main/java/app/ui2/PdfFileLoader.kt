/*
 * Ties a PdfRenderer's lifetime to a produceState block. invoke starts opening the file on the IO
 * dispatcher, then suspends until the state is disposed. At that point it closes whatever renderer
 * the state holds, under the shared mutex.
 */
package app.ui2

import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * PDF Loader
 */
@Suppress("ImplicitNullableNothingType")
internal class PdfFileLoader(
    private val scope: CoroutineScope,
    private val file: File,
    private val loader: Mutex,
) {
    suspend operator fun invoke(producer: ProduceStateScope<PdfRenderer?>) {
        scope.launch(Dispatchers.IO) { PdfRendererOpener(file = file, producer = producer)(scope = this) }
        // the renderer is closed under the lock once the state leaves the composition
        producer.awaitDispose {
            // NonCancellable detaches the close from the scope's job, so it still runs while that
            // job is being cancelled. A null value means nothing gets closed.
            scope.launch(NonCancellable) { PdfRendererCloser(loader = loader, renderer = producer.value)(scope = this) }
        }
    }
}
