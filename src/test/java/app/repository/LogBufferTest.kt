/*
 * Checks LogBuffer against a new in-memory Room database for each test. log and logException add
 * entries to pendingLogs, flushPendingLogs writes them through connectionPreferenceDao and empties
 * the list, and deleteOlderThan removes rows older than a cutoff. When the write fails because the
 * table is gone, the entries stay in pendingLogs and isFlushing is false again.
 */
package app.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's log: entries are held in memory and saved to the new database in batches. */
@RunWith(RobolectricTestRunner::class)
class LogBufferTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Polls pendingLogs until it holds count entries, so entries that reach the list after log
     * returns are still counted. It fails with "entries not buffered" after 5 seconds.
     */
    private fun LogBuffer.awaitPending(count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (synchronized(pendingLogs) { pendingLogs.size } < count) {
            check(System.currentTimeMillis() < deadline) { "entries not buffered" }
            Thread.sleep(5)
        }
    }

    @Test
    fun bufferedEntriesAreSavedOnFlushAndOldOnesDeleted() = runBlocking {
        // limitedParallelism(1) lets at most one coroutine run on this dispatcher at a time.
        val buffer = LogBuffer(db.connectionPreferenceDao(), Dispatchers.IO.limitedParallelism(1))
        buffer.log("connected", LogLevel.info, "BLE", DeviceType.ED2)
        buffer.logException(IllegalStateException("no answer"))
        buffer.awaitPending(2)
        // Nothing reaches the database before a flush.
        assertEquals(0, db.connectionPreferenceDao().getAll().size)

        buffer.flushPendingLogs()
        val saved = db.connectionPreferenceDao().getAll()
        // Rows come back in logging order. logException stores its entry at error level and, since
        // no device is given, with DeviceType.NONE.
        assertEquals(listOf("connected", LogLevel.error), listOf(saved[0].message, saved[1].logLevel))
        assertEquals(DeviceType.NONE, saved[1].deviceType)
        assertEquals(0, buffer.pendingLogs.size)

        // A cutoff 1 ms after now makes both rows older, so both are deleted and the count
        // returned is 2.
        assertEquals(2, buffer.deleteOlderThan(System.currentTimeMillis() + 1))
        assertEquals(0, db.connectionPreferenceDao().getAll().size)
    }

    @Test
    fun entriesThatCannotBeSavedStayBuffered() = runBlocking {
        val buffer = LogBuffer(db.connectionPreferenceDao(), Dispatchers.IO.limitedParallelism(1))
        buffer.log("lost", LogLevel.warning, "API", null)
        buffer.awaitPending(1)
        // Dropping the table makes the next insert fail.
        db.openHelper.writableDatabase.execSQL("DROP TABLE connectionLog")

        buffer.flushPendingLogs()
        assertEquals(1, buffer.pendingLogs.size)
        assertFalse(buffer.isFlushing)
    }
}
