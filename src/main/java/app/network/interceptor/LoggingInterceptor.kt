package app.network.interceptor

import com.jalrezo.masterapp.enums.LogLevel
import logging.LogRepository
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Writes each cloud request (method and path) and its answer's status to the app's log; a request
 * that fails with no answer is logged as an error and its exception passed on.
 */
class LoggingInterceptor(private val logRepository: LogRepository) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val call = "${request.method} ${request.url.encodedPath}"
        val response = try {
            chain.proceed(request)
        } catch (e: java.io.IOException) {
            logRepository.log("$call failed: ${e.message}", LogLevel.error, "LoggingInterceptor", null)
            throw e
        }
        logRepository.log("$call -> ${response.code}",
            if (response.isSuccessful) LogLevel.debug else LogLevel.warning, "LoggingInterceptor", null)
        return response
    }
}
