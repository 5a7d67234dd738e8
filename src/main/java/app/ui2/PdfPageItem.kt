/*
 * Builds the content for each row in a lazy list of PDF pages. A row first looks in Coil's memory
 * cache for its page image. When nothing is found, it starts a background render that fills the
 * row's state once done. Cache keys join the file name and page index.
 */
package app.ui2

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import coil3.SingletonImageLoader
import coil3.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Returns a composable taking the page index. The cache lookup runs on each composition, but
 * remember keeps the first result, so a later render is seen only through imageState.
 */
internal fun PdfPageItem(
    file: File,
    context: Context,
    width: Int,
    height: Int,
    scope: CoroutineScope,
    renderLock: Mutex,
    rendererState: State<PdfRenderer?>,
    onRenderError: (Exception) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val cacheKey = MemoryCache.Key("${file.name}-$index")
    val cachedImage = SingletonImageLoader.get(context).memoryCache?.get(cacheKey)?.image
    val imageState = remember { mutableStateOf(cachedImage) }
    // Show the cached page right away, otherwise render it in the background
    imageState.value?.let { image ->
        CoilImage(image, cacheKey, width, height)
    } ?: DisposableEffect(file, index) {
        // Keyed on file and index, the effect restarts when either changes. Once the render sets
        // imageState, recomposition takes the image branch and the effect is disposed.
        PdfPageLoadEffect(scope, width, height, renderLock, context, cacheKey, onRenderError, rendererState, index, imageState)
    }
}
