/*
 * Tests three DAOs of an in-memory AppDatabase that serve recording extras: the custom value kinds
 * keyed by apiName, the additional values attached to recordings, and the recording labels. The
 * tests check which rows each DAO treats as syncable, which rows survive deleteAllCustom, and that
 * a duplicate insert leaves the stored row untouched. They also read a LiveData query by polling
 * Robolectric's main looper.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.LabelEntity
import app.brewing.project.RecordingValue
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The custom value kinds and the additional values of recordings in the new database. */
@RunWith(RobolectricTestRunner::class)
class RecordingValueDaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * A null defaultType makes the kind one of the user's own, which the sync and delete queries
     * below go by. state sets its sync state.
     */
    private fun kind(apiName: String, defaultType: RecordingCustomValueDefaultType? = null, state: SyncState = SyncState.created) =
        LabelEntity(apiName).apply { this.defaultType = defaultType; syncState = state }

    @Test
    fun onlyTheUsersOwnKindsAreSyncedAndDeletedAsCustom() = runBlocking {
        val dao = db.recordingCustomValueDao()
        val ph = kind("pH", RecordingCustomValueDefaultType.phValue)
        val gravity = kind("gravity")
        val synced = kind("color", state = SyncState.synced)
        val removed = kind("clarity", state = SyncState.deleted)
        // pH has a default type; gravity is custom and new; color is custom and synced; clarity is
        // custom and in the deleted state.
        dao.insert(listOf(ph, gravity, synced, removed))

        assertEquals(ph, dao.get("pH"))
        // getAll leaves out clarity, the kind in the deleted state.
        assertEquals(listOf("pH", "gravity", "color"), dao.getAll().map { it.apiName })
        // getSyncable returns custom kinds that are not synced, the deleted one included. pH is
        // excluded by its default type, and color because it is synced.
        assertEquals(listOf("gravity", "clarity"), dao.getSyncable().map { it.apiName })

        // The upsert replaces gravity by apiName with a synced copy, which drops it from the
        // syncable list.
        dao.upsert(kind("gravity", state = SyncState.synced))
        assertEquals(listOf("clarity"), dao.getSyncable().map { it.apiName })

        // Only kinds with a default type survive, so clarity is removed as well.
        dao.deleteAllCustom()
        assertEquals(listOf("pH"), dao.getAll().map { it.apiName })
    }

    @Test
    fun additionalValuesAreReadByRecordingAndDeletedByType() = runBlocking {
        val dao = db.recordingAdditionalValueDao()
        val recording = UUID.randomUUID()
        // ph and pressure share one recording. other points to another id, so getAllByRecordingId
        // has to filter it out.
        val ph = RecordingValue(typeIdentifier = "pH", value = 4.1, recordingId = recording)
        val other = RecordingValue(typeIdentifier = "pH", value = 3.9, recordingId = UUID.randomUUID())
        val pressure = RecordingValue(typeIdentifier = "pressureBar", value = 1.2, recordingId = recording)
        dao.insert(listOf(ph, other, pressure))
        // A second insert of the same row is ignored, not failed.
        dao.insert(ph.copy(value = 9.9))
        // ph still reads 4.1, so the second insert left the stored row alone.
        assertEquals(listOf(ph, pressure), dao.getAllByRecordingId(recording))

        // pressure is changed in place and written back with update.
        pressure.value = 1.5
        dao.update(pressure)
        // deleteByType removes the pH rows of both recordings, leaving only pressure with its new
        // value of 1.5.
        dao.deleteByType("pH")
        assertEquals(listOf(pressure), dao.getAll())
    }

    @Test
    fun defaultLabelsTakeTheirTypeFromTheirNameAndStayWhenCustomOnesAreDeleted() = runBlocking {
        val dao = db.labelDao()
        // The default label is named after the enum constant's name; general is read back as its
        // defaultType below.
        val general = RecordingLabel(RecordingLabel.DefaultType.general.name).apply { syncState = SyncState.synced }
        val dryHopped = RecordingLabel("dry hopped")
        dao.insert(listOf(general, dryHopped))

        assertEquals(RecordingLabel.DefaultType.general, dao.get("general")!!.defaultType)
        // Only the custom, unsynced label is syncable.
        assertEquals(listOf(dryHopped), dao.getSyncable())
        var live: List<RecordingLabel>? = null
        // The LiveData is observed and polled by idling the main looper every 10 ms for up to 5
        // seconds until it delivers.
        dao.getByDefaultTypeLive(RecordingLabel.DefaultType.general).observeForever { live = it }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val deadline = System.currentTimeMillis() + 5000
        while (live == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(general), live)

        // deleteAllCustom removes "dry hopped" and keeps general.
        dao.deleteAllCustom()
        assertEquals(listOf(general), dao.getAll())
    }
}
