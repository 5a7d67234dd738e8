/*
 * Drives ProjectDataDaoImpl directly on an in-memory AppDatabase. The first test inserts, updates
 * and deletes a ProjectData row, reading it back through get after each step. The second writes a
 * LabelEntity and a RecordingValue through the database's own DAOs, then has the relation loader
 * fill a map from recording id to RecordingAdditionalValueDetail lists.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.collection.ArrayMap
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.LabelEntity
import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValueDetail
import app.brewing.project.RecordingValue
import com.jalrezo.masterapp.data.db.dao.ProjectDataDaoImpl
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.DeviceType
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The decompiled recordings DAO on the new database: its writes, a single-row query and the additional values' relation. */
@RunWith(RobolectricTestRunner::class)
class ProjectDataDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java)
        .allowMainThreadQueries().build() as AppDatabase_Impl
    /**
     * The DAO is given the generated database class, hence the cast above.
     */
    private val dao = ProjectDataDaoImpl(db)
    /**
     * One recording shared by both tests. In the relation test its id links the additional value
     * and keys the map.
     */
    private val recording = ProjectData(id = UUID.randomUUID(), projectId = UUID.randomUUID(), measuredValue = 1.048,
        temperature = 19.5, deviceType = DeviceType.ED2.type, notes = "pitched")

    @After
    fun close() = db.close()

    private suspend fun get(id: UUID): Any? = dao.get(id)

    @Test
    fun aRecordingWrittenThroughItsAdaptersIsReadBackUpdatedAndDeleted() = runBlocking {
        dao.insert(recording)
        assertEquals(recording, get(recording.id))
        // copy keeps the id, so update targets the row inserted above.
        val edited = recording.copy(notes = "dry hopped")
        dao.update(edited)
        assertEquals(edited, get(recording.id))
        dao.delete(edited)
        // After delete, get returns null for the id.
        assertNull(get(recording.id))
    }

    @Test
    fun theRelationLoaderGivesEachRecordingItsValuesWithTheirKinds() = runBlocking {
        // The kind is keyed by phValue; the value below refers to it through typeIdentifier.
        val ph = LabelEntity("phValue").apply { defaultType = RecordingCustomValueDefaultType.phValue }
        db.recordingCustomValueDao().insert(ph)
        val value = RecordingValue(typeIdentifier = "phValue", value = 3.4, recordingId = recording.id)
        db.recordingAdditionalValueDao().insert(value)
        // The loader fills lists already present in the map, keyed by the recording id as a
        // string. The key is therefore added first with an empty list.
        val byRecording = ArrayMap<String, ArrayList<RecordingAdditionalValueDetail>>()
        byRecording[recording.id.toString()] = ArrayList()
        dao.__fetchRelationshipRecordingAdditionalValueAsorgJalrezoMasterappDataDbEntityRecordingAdditionalValue(byRecording)
        // The value arrives paired with its LabelEntity, the kind whose name matches its
        // typeIdentifier.
        assertEquals(listOf(RecordingAdditionalValueDetail(value, ph)), byRecording[recording.id.toString()])
    }
}
