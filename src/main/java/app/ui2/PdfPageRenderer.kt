/*
 * Renders one PDF page into a bitmap of the given size. It stores the result in Coil's memory
 * cache under the page key and publishes it to the row's image state.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import coil3.Image
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * When rendererState holds null, nothing is drawn and the empty bitmap is still cached and shown.
 */
internal suspend fun CoroutineScope.PdfPageRenderer(
    width: Int,
    height: Int,
    renderLock: Mutex,
    context: Context,
    cacheKey: MemoryCache.Key,
    onRenderError: (Exception) -> Unit,
    rendererState: State<PdfRenderer?>,
    pageIndex: Int,
    imageState: MutableState<Image?>
) {
    // Allocated outside the lock. The size is width times height at 4 bytes a pixel, e.g. 1080 by
    // 1527 is about 6.6 MB.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // PdfRenderer allows only one open page at a time, so rendering is serialized
    renderLock.withLock {
        if (!isActive) return
        try {
            // The renderer is read inside the lock, so it reflects the current value when this
            // render gets its turn.
            val renderer = rendererState.value
            if (renderer != null) {
                // use closes the page even if render throws, freeing it for the next render.
                renderer.openPage(pageIndex).use { page ->
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                }
            }
        } catch (e: Exception) {
            // Returning here skips caching and publishing, so imageState stays null.
            onRenderError(e)
            return
        }
    }
    val image = bitmap.asImage()
    // Caching first lets a row composed later find the image through PdfPageItem's lookup.
    SingletonImageLoader.get(context).memoryCache?.set(cacheKey, MemoryCache.Value(image))
    // Setting the state recomposes the row into its image branch.
    imageState.value = image
}
