/*
 * Runs the started app under Robolectric and checks that a network-available callback sends a
 * batch stored locally, but only when a value is set under the "export" key. The helper starts
 * MainActivity, waits for startUpTasks, optionally sets the key, and inserts the batch. network()
 * then delivers an event to every callback registered with the shadowed ConnectivityManager. The
 * cloud rule lives for the whole class and the app database outlives each test, so @After empties
 * both the tables and the settings.
 */
package app.network

import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.brewing.project.ZenmeVanEntity
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.MeasureType
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The started app syncs when the network comes back (ConnectivityLiveData -> ConnectedSyncTask), if someone is signed in. */
@RunWith(RobolectricTestRunner::class)
class ConnectedSyncTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val app get() = MasterApp.context as MasterApp
    private val database get() = app.appContainer.database.get() as AppDatabase

    /** Started from the launcher intent, its start-up tasks done; a batch stored while offline. */
    private fun startWithABatchStoredOffline(signedIn: Boolean): ZenmeVanEntity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Start-up work is finished before the test writes settings or rows.
        runBlocking { app.startUpTasks.join() }
        // Signing in is reduced to writing a value under "export"; nothing else is set.
        if (signedIn) runBlocking { app.dataStoreRepository.store.edit { it[stringPreferencesKey("export")] = "user" } }
        return ZenmeVanEntity(name = "Offline ale", measureType = MeasureType.densitymeter)
            .also { runBlocking { database.dataDao().insert(it) } }
    }

    private fun network(available: Boolean) {
        val network = ShadowNetwork.newInstance(1)
        // Every callback the app registered receives the same event for the same network object.
        // With no callbacks registered, nothing happens.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { if (available) it.onAvailable(network) else it.onLost(network) }
    }

    /**
     * Turns the main looper in 10 ms steps until the condition holds or the time runs out. It
     * never fails on time-out, so callers assert afterwards.
     */
    private fun runLooperFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @After
    fun emptyTheDevice() {
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        runBlocking { app.dataStoreRepository.store.edit { it.clear() } }
    }

    @Test
    fun signedInTheNetworkBackSendsTheBatchStoredOffline() {
        val batch = startWithABatchStoredOffline(signedIn = true)
        network(available = true)
        runLooperFor(10_000) { runBlocking { database.dataDao().get(batch.id) }?.syncState == SyncState.synced }
        assertEquals(SyncState.synced, runBlocking { database.dataDao().get(batch.id) }?.syncState)
        assert(cloud.server.requests.contains("POST /projects"))
    }

    @Test
    fun signedOutOrTheNetworkLostNothingIsSent() {
        startWithABatchStoredOffline(signedIn = false)
        // Requests made during start-up are counted first, so only requests after the network
        // events would change the count.
        val before = cloud.server.requests.size
        network(available = false)
        network(available = true)
        // The looper runs for a fixed second because the test waits for something not to happen.
        runLooperFor(1_000)
        assertEquals(before, cloud.server.requests.size)
    }
}
