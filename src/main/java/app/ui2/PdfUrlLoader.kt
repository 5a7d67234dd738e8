/*
 * Suspends while the repository caches the PDF found at the stored URL.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * PDF URL Loader
 */
internal class PdfUrlLoader(
    private val viewModel: PdfCacheRepository,
    private val url: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cachePdf(url = url)
    }
}
