/*
 * Shows the pages of an open PdfRenderer as a vertical list sized to the width it is given. invoke
 * turns the box's maximum width into pixels, derives the page height from it, and reads the page
 * count from the shared renderer state. It then passes these, with the shared mutex and coroutine
 * scope, to PdfPageListContent, applied inside the LazyColumn.
 */
package app.ui2

import android.content.Context
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import java.io.File
import kotlin.math.sqrt

/**
 * PDF Box implementation
 */
@Suppress("MagicNumber", "ImplicitNullableNothingType")
internal class PdfBoxContent(
    private val file: File,
    private val context: Context,
    private val scope: CoroutineScope,
    private val loader: Mutex,
    private val rendererState: State<PdfRenderer?>,
    private val onRenderingFailed: (Throwable) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        val widthDp = scope.maxWidth

        // Example: 360 dp at density 3 gives 1080 px wide, and 1080 × 1.41421 truncates to 1527 px
        // high.
        val widthPdf = with(density) { widthDp.toPx().toInt() }
        // page height at the 1:sqrt(2) paper aspect ratio
        val heightPdf = (widthPdf * sqrt(2f)).toInt()

        // While the renderer is still null, for example before opening finishes, the count is 0
        // and the list has no items.
        val pageCount = rendererState.value?.pageCount ?: 0

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // Inside invoke, the parameter `scope` shadows the field, so the qualified name is
            // needed to pass the coroutine scope and not the BoxWithConstraintsScope.
            PdfPageListContent(
                itemCount = pageCount,
                file = file,
                context = context,
                width = widthPdf,
                height = heightPdf,
                scope = this@PdfBoxContent.scope,
                renderLock = loader,
                rendererState = rendererState,
                onRenderError = onRenderingFailed,
            )(this)
        }
    }
}
