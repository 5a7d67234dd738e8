/*
 * Ties a page render to a composable's lifetime. Starting the effect launches the render on the IO
 * dispatcher, and disposing it cancels that job.
 */
package app.ui2

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil3.Image
import coil3.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Must be called inside a DisposableEffect block, since it returns that block's onDispose result.
 */
internal fun DisposableEffectScope.PdfPageLoadEffect(
    scope: CoroutineScope,
    width: Int,
    height: Int,
    renderLock: Mutex,
    context: Context,
    cacheKey: MemoryCache.Key,
    onRenderError: (Exception) -> Unit,
    rendererState: State<PdfRenderer?>,
    pageIndex: Int,
    imageState: MutableState<Image?>
): DisposableEffectResult {
    // The job runs in the caller's scope rather than the composition, so it stops early only
    // through this handle.
    val job = scope.launch(Dispatchers.IO) {
        PdfPageRenderer(width, height, renderLock, context, cacheKey, onRenderError, rendererState, pageIndex, imageState)
    }
    // A job cancelled while waiting for the render lock ends before opening any page.
    return onDispose { job.cancel() }
}
