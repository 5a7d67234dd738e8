/*
 * Composables that show a PDF. PdfUrlViewer asks a repository to cache a URL and, once its flow
 * carries a file, shows PdfFileViewer. PdfFileViewer opens a PdfRenderer through produceState and
 * PdfFileLoader, then lays out the pages with PdfBoxContent. One mutex and one coroutine scope per
 * viewer are shared by the loader and the page content, so closing and rendering use the same
 * lock. CoilImage draws a single image through the singleton Coil loader.
 */
@file:JvmName("PdfViewerKt")

package app.ui2

import android.graphics.pdf.PdfRenderer
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.SingletonImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import com.jalrezo.masterapp.R
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Decodes at exactly width × height and stores the result under the given key and extras, so a
 * repeat request with the same key can come from Coil's memory cache. The key string also serves
 * as the content description.
 */
@Composable
internal fun CoilImage(
    data: coil3.Image,
    memoryCacheKey: MemoryCache.Key,
    width: Int,
    height: Int,
) {
    val context = LocalContext.current
    val request =
        ImageRequest.Builder(context)
            .size(width, height)
            .memoryCacheKey(memoryCacheKey.key)
            .memoryCacheKeyExtras(memoryCacheKey.extras)
            .data(data)
            .build()
    val modifier =
        Modifier.background(Color.White)
            .border(
                width = 0.1.dp,
                color = colorResource(id = R.color.backgroundDivider),
                shape = RectangleShape,
            )
            .fillMaxSize()
    // Fit, used both in the painter and in the Image, keeps the image's aspect ratio inside the
    // white, bordered box.
    Image(
        painter =
            rememberAsyncImagePainter(
                model = request,
                imageLoader = SingletonImageLoader.get(LocalContext.current),
                contentScale = ContentScale.Fit,
            ),
        contentDescription = memoryCacheKey.key,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Composable
internal fun PdfFileViewer(
    modifier: Modifier,
    file: File,
    onRenderingFailed: (Throwable) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // remember keeps a single mutex across recompositions, so the loader and the page content
    // always lock the same object.
    val loader = remember { Mutex() }
    // Keyed on file: a new file disposes the old producer, which closes its renderer, and opens
    // the new one. The value stays null until opening completes.
    val rendererState =
        produceState<PdfRenderer?>(initialValue = null, file) {
            PdfFileLoader(scope = scope, file = file, loader = loader)(producer = this)
        }
    BoxWithConstraints(
        modifier = modifier.fillMaxSize().background(color = colorResource(id = R.color.backgroundScreen)),
    ) {
        PdfBoxContent(
            file = file,
            context = context,
            scope = scope,
            loader = loader,
            rendererState = rendererState,
            onRenderingFailed = onRenderingFailed,
        )(scope = this)
    }
}

@Composable
internal fun PdfUrlViewer(
    modifier: Modifier = Modifier,
    viewModel: PdfCacheRepository = hiltViewModel(),
    url: String,
) {
    val event by viewModel.flow.collectAsState()
    val file = event.file
    // Keyed on Unit, caching runs once per entry into composition, and a changed url does not
    // restart it.
    LaunchedEffect(key1 = Unit) { PdfUrlLoader(viewModel = viewModel, url = url)(scope = this) }
    // During the exit animation the old content may still see hasFile true while file is already
    // null. The extra null check keeps null from reaching PdfFileViewer.
    AnimatedContent(
        targetState = file != null,
        label = "PdfUrlViewer content change animation",
    ) { hasFile ->
        if (hasFile && file != null) {
            // Rendering failures are dropped here.
            PdfFileViewer(
                modifier = modifier,
                file = file,
                onRenderingFailed = { },
            )
        }
    }
}
