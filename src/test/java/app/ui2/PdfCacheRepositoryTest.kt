/*
 * Tests the PDF cache against a local HTTP server. Each test builds a repository with a log that
 * only collects exceptions and with an OkHttp3Downloader, calls cachePdf with a URL on that
 * server, and reads the outcome from the repository's flow. A served file must end up on disk with
 * the same bytes. An error response, an unreachable server or an unusable URL must leave no file,
 * and only the last two are expected to be logged.
 */
package app.ui2

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.squareup.picasso.OkHttp3Downloader
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PdfCacheRepositoryTest {
   private val pdf = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".toByteArray()
   private lateinit var server: HttpServer
   /**
    * Holds the exceptions passed to logException, in order; the tests assert how many there are.
    */
   private val logged = mutableListOf<Exception>()
   private val log = object : LogRepository {
      override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
      override fun logException(exception: Exception) { logged += exception }
      override suspend fun flushPendingLogs() {}
      override suspend fun deleteOlderThan(timestamp: Long) = 0
   }

   @Before
   fun serve() {
      // Port 0 lets the system pick a free port, so url() reads the bound port back from the
      // server's address.
      server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
      server.createContext("/manuals/easydens.pdf") { it.sendResponseHeaders(200, pdf.size.toLong()); it.responseBody.use { b -> b.write(pdf) } }
      // A length of -1 sends the 404 with no response body.
      server.createContext("/manuals/missing.pdf") { it.sendResponseHeaders(404, -1); it.close() }
      server.start()
   }

   @After
   fun stop() = server.stop(0)

   private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

   @Test
   fun downloadedPdfIsCachedInAFileAndPublished() = runBlocking {
      val repository = PdfCacheRepository(log, OkHttp3Downloader(OkHttpClient()))
      repository.cachePdf(url("/manuals/easydens.pdf"))
      val file = repository.flow.value.file!!
      assertArrayEquals(pdf, file.readBytes())
      // The name is expected to come from the URL path with each slash turned into an underscore,
      // followed by a dash.
      assertEquals(true, file.name.startsWith("_manuals_easydens.pdf-"))
   }

   @Test
   fun failedResponseLeavesTheViewerEmptyAndUnreachableServerIsLogged() = runBlocking {
      val repository = PdfCacheRepository(log, OkHttp3Downloader(OkHttpClient()))
      repository.cachePdf(url("/manuals/missing.pdf"))
      assertNull(repository.flow.value.file)
      assertEquals(0, logged.size)

      // With the server stopped, the next request cannot connect. Unlike the 404 above, this
      // failure is expected to reach logException.
      server.stop(0)
      repository.cachePdf(url("/manuals/easydens.pdf"))
      assertNull(repository.flow.value.file)
      assertEquals(1, logged.size)
   }

   @Test
   fun linkWithASpaceIsLoggedInsteadOfCrashing() = runBlocking {
      val repository = PdfCacheRepository(log, OkHttp3Downloader(OkHttpClient()))
      // The space stays unencoded in the path, and the call is still expected to log one exception
      // rather than throw.
      repository.cachePdf(url("/manuals/easy dens.pdf"))
      assertNull(repository.flow.value.file)
      assertEquals(1, logged.size)
   }
}
