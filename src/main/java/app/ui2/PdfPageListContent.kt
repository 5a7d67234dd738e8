/*
 * Supplies a LazyList builder that adds one item per PDF page, each drawn by PdfPageItem.
 */
package app.ui2

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Item keys join file name and index, e.g. "report.pdf-3" for the fourth page, so rows keep their
 * remembered state.
 */
internal fun PdfPageListContent(
    itemCount: Int,
    file: File,
    context: Context,
    width: Int,
    height: Int,
    scope: CoroutineScope,
    renderLock: Mutex,
    rendererState: State<PdfRenderer?>,
    onRenderError: (Exception) -> Unit
): LazyListScope.() -> Unit = {
    items(
        count = itemCount,
        key = { index -> "${file.name}-$index" },
        itemContent = PdfPageItem(file, context, width, height, scope, renderLock, rendererState, onRenderError)
    )
}
