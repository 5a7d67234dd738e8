/*
 * Checks the older list rows for projects and recordings, with readings entered manually in Plato.
 * Covered are the project row's newest active value and the recording row's ABV, date text,
 * binding and checkbox callbacks. Before each test the default locale is set to US and the density
 * display unit to Plato, so numbers use a dot and values show in the unit they were entered in.
 * One project is then inserted and its id kept in projectId. The reading helper stores a Plato
 * reading for that project and writes the new id back into the returned object, which later
 * assertions compare by.
 */
package com.jalrezo.masterapp.projects

import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.databinding.ItemViewAllRecordingsRecordBindingImpl
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemInterface
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllRecordingsItemViewModel
import com.jalrezo.masterapp.projects.viewmodels.ProjectsItemViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** What a project row and a recording row show (old generation). */
@RunWith(RobolectricTestRunner::class)
class RecordingRowsTest {
    /**
     * Id of the project inserted before each test; each reading is attached to it.
     */
    private var projectId = 0

    @Before
    fun plato() {
        // Sets the JVM-wide default locale, so texts like 5.5 and 4.9 % compare with a dot
        // separator.
        Locale.setDefault(Locale.US)
        // The display unit matches the readings' manual unit, so 5.5 °P shows as 5.5.
        SharedPreferencesUtil.setDensityDefinedUnit(UnitEnum.plato.configName)
        projectId = runBlocking {
            RoomDB.Project.insert(Project(name = "Helles", date = 1L, createdAt = 1L, lastProjectDataId = 0, notes = null,
                originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter)).toInt()
        }
    }

    private fun reading(plato: Double, date: Long, active: Boolean = true) = runBlocking {
        val data = ProjectData(projectId = projectId, date = date, active = active, deviceType = 2,
            manualValue = plato, manualUnit = UnitEnum.plato.configName)
        // The insert returns only the row id, so it is narrowed to Int and stored on the object
        // that callers keep.
        data.id = RoomDB.ProjectData.insert(data).toInt()
        data
    }

    @Test
    fun projectRowShowsItsNewestActiveReadingOrThePlaceholder() {
        // A row built before any reading exists reports no data and shows the placeholder.
        val empty = ProjectsItemViewModel(runBlocking { RoomDB.Project.getWithData(projectId) })
        empty.setup(ApplicationProvider.getApplicationContext())
        assertFalse(empty.dataAvailable.get())
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, empty.value.get())

        reading(12.0, 1L)
        reading(5.5, 2L)
        // A newer reading that was removed from the project doesn't count.
        reading(1.0, 3L, active = false)
        // A new row from freshly loaded data: the reading at time 2 is the newest active one,
        // beating time 1, while time 3 is inactive, so 5.5 is shown.
        val row = ProjectsItemViewModel(runBlocking { RoomDB.Project.getWithData(projectId) })
        row.setup(ApplicationProvider.getApplicationContext())
        assertTrue(row.dataAvailable.get())
        assertEquals("Helles", row.name.get())
        assertEquals("5.5", row.value.get())
    }

    @Test
    fun recordingRowShowsTheAbvSinceTheOriginalGravityAndReportsItsCheckbox() {
        // The original gravity is 12 °P at time 1 and the current reading is 3 °P at time 2.
        val og = reading(12.0, 1L)
        val current = reading(3.0, 2L)
        val project = runBlocking { RoomDB.Project.get(projectId) }
        val events = mutableListOf<String>()
        // Records the checkbox callbacks in order, so enabling and disabling can be checked as one
        // sequence.
        val callback = object : ProjectAllRecordingsItemInterface {
            override fun itemEnabled(id: Int) { events += "on $id" }
            override fun itemDisabled(id: Int) { events += "off $id" }
            override fun openDetailView(projectDataId: Int) {}
        }
        // The row for the current reading, given the original-gravity reading and the current
        // reading as its end point.
        val row = ProjectAllRecordingsItemViewModel(ProjectDataWithProject(current, project), MeasureType.densitymeter,
            og, current, callback)
        // 12 down to 3 °P gives 4.9, shown with a space and a percent sign.
        assertEquals("4.9 %", row.abvValue.get())
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val root = android.view.LayoutInflater.from(context)
            .inflate(com.jalrezo.masterapp.R.layout.item_view_all_recordings_record, android.widget.FrameLayout(context), false)
        // Binds the row view model to its generated binding with an empty binding component, so
        // the texts are checked the way the list shows them.
        val rowView = ItemViewAllRecordingsRecordBindingImpl(object : androidx.databinding.DataBindingComponent {}, root)
        rowView.setViewModel(row)
        rowView.executePendingBindings()
        assertEquals("4.9 %", rowView.itemViewAllRecordingsRecordRecordingsAbvTv.text.toString())
        assertEquals(row.date.get(), rowView.itemViewAllRecordingsRecordRecordingsDateTv.text.toString())
        // A reading later than the row's final gravity gets no ABV.
        assertNull(row.getFermentationABV(og, reading(2.0, 3L)))

        // Together these steps give exactly one on event and then one off event for the current
        // reading's id, and edit mode ends switched off.
        row.enableEditMode()
        row.itemChecked = true
        row.disableEditMode()
        assertEquals(listOf("on ${current.id}", "off ${current.id}"), events)
        assertFalse(row.editMode.get())
    }
}
