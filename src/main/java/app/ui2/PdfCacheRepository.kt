package app.ui2

import app.viewmodel2.SortingViewModel
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URISyntaxException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import logging.LogRepository
import okhttp3.Request

class PdfCacheRepository(
    private val logRepository: LogRepository,
    private val picasso: OkHttp3Downloader
) : SortingViewModel() {

    private val state = MutableStateFlow(PdfViewerState(null))
    internal val flow: StateFlow<PdfViewerState> = state.asStateFlow()

    /**
     * The file is published only for a successful response that has a body. Otherwise the flow
     * keeps its previous value. IOExceptions from the download and copy, and a URL that is not a
     * valid URI, are caught and logged.
     */
    suspend fun cachePdf(url: String) {

        // Temp file name: URL path with slashes replaced, plus a base-36 hash of it
        val stringPath = try {
            URL(url).toURI().path.replace("/", "_")
        } catch (e: URISyntaxException) {
            logRepository.logException(IOException(e))
            return
        }
        // hashCode can be negative, so the base-36 suffix may start with a minus sign.
        val name = stringPath + "-" + stringPath.hashCode().toString(36)
        var file: File? = null

        try {
            // The network request and the file writes run on the IO dispatcher, off the caller's
            // thread.
            withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).build()

                val response = picasso.load(request)
                response.use {
                if (response.isSuccessful) {
                    val body = response.body ?: return@withContext

                    val inputStream = body.byteStream()
                    file = File(System.getProperty("java.io.tmpdir"), "$name.pdf")

                    FileOutputStream(file).use {
                        inputStream.copyTo(it)
                    }
                    inputStream.close()

                    state.update {
                        it.copy(file = file)
                    }
                }
                }
            }

        } catch (e: IOException) {
            logRepository.logException(e)
        }
    }
}
