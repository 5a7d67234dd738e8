/*
 * Creates and signs in a new user through the account repository of SignUpUseCase. It then sends
 * one request through an OkHttpClient built with AuthInterceptor and LoggingInterceptor to a local
 * HttpServer that records the Authorization header. The test asserts that the header starts with
 * the user's uid followed by a dot and equals the value in settings.exportFlow. It also asserts
 * that LoggingInterceptor logged the method, path and status.
 */
package app.network.interceptor

import account.state.AccountAction
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.AppContainer
import auth.SignUpUseCase
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.sun.net.httpserver.HttpServer
import dagger.internal.DoubleCheck
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import logging.LogRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The ID token kept at sign-in goes with each cloud request of a client built as AppContainer builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignedInRequestTest {
    private val logged = mutableListOf<String>()
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) { logged += message }
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long): Int = 0
    }
    /**
     * The data store sits in a fresh temporary directory, so no value from an earlier run is read.
     */
    private val settings = MeasurementSettingsRepository(
        ApplicationProvider.getApplicationContext(),
        PreferenceDataStoreFactory.create { File(Files.createTempDirectory("auth").toFile(), "settings.preferences_pb") }
    )

    @Test
    fun theSignedInUsersTokenGoesWithEveryRequest() = runBlocking {
        // A random address makes each run create a new account.
        val email = "brewer-${UUID.randomUUID()}@example.org"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        // Signing out right after creation means the token checked below comes from the SignIn
        // action, not from account creation.
        FirebaseAuth.getInstance().signOut()
        val app = ApplicationProvider.getApplicationContext<MasterApp>().appContainer
        SignUpUseCase(Dispatchers.IO, settings, log, AnalyticsLogger, app.pageDao, AppContainer.provideImageProcessor(app))
            .repository.runAction(AccountAction.SignIn(email, "hop-secret"))
        val uid = FirebaseAuth.getInstance().currentUser!!.uid

        var sent: String? = null
        // Port 0 lets the system pick a free port. The handler keeps the request's Authorization
        // header and answers 200 with no body.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            sent = exchange.requestHeaders.getFirst("Authorization")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // The finally block stops the server even if the request throws.
        try {
            val client = OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(AnalyticsLogger, log, settings, DoubleCheck.lazy { Any() }))
                .addInterceptor(LoggingInterceptor(log))
                .build()
            // execute is synchronous, so the handler has run and set sent before the assertions.
            // close releases the response.
            client.newCall(Request.Builder().url("http://127.0.0.1:${server.address.port}/projects").build()).execute().close()
        } finally {
            server.stop(0)
        }

        // The user's ID token, the value the sync's signed-in check reads.
        assertTrue(sent!!.startsWith("$uid."))
        assertEquals(settings.exportFlow.first(), sent)
        // LoggingInterceptor's last entry gives the method, path, an arrow and the status.
        assertEquals("GET /projects -> 200", logged.last())
    }

    companion object {
        /** The sign-in checks the device in with the cloud replacement. */
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }
}
