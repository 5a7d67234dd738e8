package app.network

import android.os.Looper
import app.brewing.project.ZenmeVanEntity
import app.di.SyncServiceRunner
import account.state.AccountAction
import account.state.AccountRepository
import androidx.datastore.preferences.core.edit
import cloudstub.CloudStubServer
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Cloud sync as the started app runs it: a signed-in user's new batch goes to the cloud stand-in, and
 * a fresh device signed in as the same user gets it from its start-up sync.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSyncFromStartTest {
    companion object {
        private lateinit var server: CloudStubServer

        // Before the application starts, so the graph's API services are built for the stand-in.
        @BeforeClass
        @JvmStatic
        fun startCloud() {
            server = CloudStubServer().start()
            System.setProperty("masterapp.cloud.baseUrl", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopCloud() {
            server.stop()
            System.clearProperty("masterapp.cloud.baseUrl")
        }
    }

    private fun <T> waitFor(what: String, value: () -> T?): T {
        repeat(200) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun signIn(app: MasterApp) = runBlocking {
        val log = app.appContainer.logRepository.get() as LogRepository
        AccountRepository(app.dataStoreRepository, log).runAction(AccountAction.SignInOrUp("brewer@example.com", "secret-1"))
    }

    @Test
    fun aBatchAddedOnOneDeviceArrivesInTheCloudAndOnASecondDevice() {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val app = activity.application as MasterApp
        runBlocking { app.startUpTasks.join() }
        signIn(app)

        // Saved as the add-batch screen saves a batch (SaveStyleContinuation).
        val batch = ZenmeVanEntity(name = "Cloud pale ale", measureType = MeasureType.densitymeter)
        runBlocking { app.projectRepository.upsertAndSync(batch, true) }
        waitFor("the batch on the cloud stand-in") { server.requests.firstOrNull { it.startsWith("POST /projects") } }
        // The calls are kept in the app's log (LoggingInterceptor, flushed to the log table).
        val log = app.appContainer.logRepository.get() as LogRepository
        val database = app.appContainer.database.get() as AppDatabase
        val logged = waitFor("the call in the app's log") {
            runBlocking { log.flushPendingLogs(); database.connectionPreferenceDao().getAll() }
                .firstOrNull { it.message.startsWith("POST /projects") }
        }
        assertTrue(logged.message.endsWith("-> 200"))

        // A second, fresh device: empty database and settings, signed in as the same user.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        runBlocking { app.dataStoreRepository.store.edit { it.clear() } }
        assertNull(runBlocking { app.projectRepository.get(batch.id) })
        signIn(app)
        runBlocking { SyncServiceRunner(app).run() }
        assertEquals("Cloud pale ale", runBlocking { app.projectRepository.get(batch.id) }?.name)
    }
}
