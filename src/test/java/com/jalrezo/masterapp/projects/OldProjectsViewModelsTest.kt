/*
 * Exercises the older project view models against the real Room database under Robolectric. They
 * cover listing by state, counting, creating, validating and editing batches, adding readings, the
 * two correction screens, recording detail and deletion, plus the ABV and attenuation arithmetic.
 * Two helpers insert a project and an active reading synchronously and return the new ids, which
 * each test uses to seed its own rows. Results published asynchronously are read with the await
 * and waitUntil helpers. Background writes are confirmed by polling the database, except where a
 * short sleep comes before a count.
 */
package com.jalrezo.masterapp.projects

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.base.Resource
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.attenuation.Attenuation
import com.jalrezo.masterapp.projects.add_project.viewmodels.AddProjectViewModel
import com.jalrezo.masterapp.projects.add_value.viewmodels.AddValueViewModel
import com.jalrezo.masterapp.projects.alcohol_correction.viewmodels.ProjectAlcoholCorrectionViewModel
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.ProjectAllAbvRecordingsViewModel
import com.jalrezo.masterapp.projects.all_recordings.adapters.ProjectAllRecordingsRecyclerViewAdapter
import com.jalrezo.masterapp.projects.all_recordings.viewmodels.RecordingDetailViewModel
import com.jalrezo.masterapp.projects.edit_project.viewmodels.EditProjectViewModel
import com.jalrezo.masterapp.projects.edit_project.views.EditProjectFragment
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ProjectDetailViewModel
import com.jalrezo.masterapp.projects.project_detail.viewmodels.ZenmeVanViewModel
import com.jalrezo.masterapp.projects.viewmodels.ProjectsViewModel
import com.jalrezo.masterapp.projects.wort_correction.viewmodels.ProjectZalraNexViewModel
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The old (data-binding) generation's project view models on the old Room database. */
@RunWith(RobolectricTestRunner::class)
class OldProjectsViewModelsTest {

    /**
     * Inserts a density-meter project with fixed timestamps and zero data ids. The state defaults
     * to planned, so tests that don't set it land in the planned list.
     */
    private fun project(name: String, state: ProjectState = ProjectState.planned): Int = runBlocking {
        RoomDB.Project.insert(
            Project(name = name, date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter,
                projectState = state)
        ).toInt()
    }

    /**
     * Inserts a reading at 20 degrees with the given density and time, marked active so that
     * queries over active readings include it.
     */
    private fun reading(projectId: Int, density: Double, date: Long): Int = runBlocking {
        RoomDB.ProjectData.insert(
            ProjectData(projectId = projectId, temperature = 20.0, density = density, date = date, active = true,
                deviceType = 2)
        ).toInt()
    }

    @Test
    fun projectWithReadingsShowsInTheListAndUnderItsState() {
        // Pale ale is fermenting and has two readings, while Stout keeps the default planned state
        // and has none, so each state list should hold exactly one name.
        val pale = project("Pale ale", ProjectState.fermenting)
        reading(pale, 1.050, 2000L)
        reading(pale, 1.020, 3000L)
        project("Stout")
        val viewModel = ProjectsViewModel()

        // The list is filled asynchronously and may first publish an empty or partial list, so the
        // test waits until both projects are in it.
        val all = viewModel.projectsWithDataAll.await { it.size == 2 }
        assertEquals(setOf("Pale ale", "Stout"), all.map { it.project.name }.toSet())
        // Readings are grouped under their project: Pale ale carries both rows inserted for it.
        assertEquals(2, all.first { it.project.id == pale }.data.size)
        assertEquals(listOf("Pale ale"), viewModel.projectsWithDataFermenting.await().map { it.project.name })
        assertEquals(listOf("Stout"), viewModel.projectsWithDataPlanned.await().map { it.project.name })
        // Neither project is in the completed state.
        assertTrue(viewModel.projectsWithDataCompleted.await().isEmpty())
    }

    @Test
    fun createAsksForTheNumberOfProjects() {
        // Two projects inserted here are the only rows, so the count posted on create must be 2.
        project("A")
        project("B")
        // The projects screen compares this count with the free-tier limit.
        assertEquals(2, ProjectsViewModel().onCreateClicked().await())
    }

    @Test
    fun addProjectStoresTheBatchAndPostsItsId() {
        val viewModel = AddProjectViewModel()
        viewModel.batchName = "Weizen"
        // The insert runs in the background and the new id is posted to createProject, which is
        // awaited rather than read at once.
        viewModel.onCreateClicked(MeasureType.refractometer, "ic_style")

        val id = viewModel.createProject.await()
        val stored = runBlocking { RoomDB.Project.get(id) }
        assertEquals("Weizen", stored.name)
        assertEquals(MeasureType.refractometer, stored.measureType)
        assertEquals("ic_style", stored.styleIconName)
        // Empty notes are stored as null.
        assertNull(stored.notes)
        // A new project's date starts equal to its creation time.
        assertEquals(stored.createdAt, stored.date)
    }

    @Test
    fun batchNameMustHaveOneToSixtyCharacters() {
        val viewModel = AddProjectViewModel()
        // 61 characters is one over the limit; 60 passes and the empty string fails.
        viewModel.batchName = "x".repeat(61)
        assertFalse(viewModel.nameValid.get()!!)
        // A create click with an invalid name must store nothing, which the count at the end
        // verifies.
        viewModel.onCreateClicked(MeasureType.densitymeter, null)
        viewModel.batchName = "x".repeat(60)
        assertTrue(viewModel.nameValid.get()!!)
        viewModel.batchName = ""
        assertFalse(viewModel.nameValid.get()!!)
        // Gives any background insert time to land, so a create that was wrongly accepted would
        // show up as a non-zero count.
        Thread.sleep(100)
        assertEquals(0L, runBlocking { RoomDB.Project.numberOfProjects() })
    }

    @Test
    fun addValueStoresAReadingForTheProject() {
        val id = project("Lager")
        val viewModel = AddValueViewModel()
        viewModel.setupUI(ApplicationProvider.getApplicationContext(), id, MeasureType.densitymeter)
        // Waits for setupUI's asynchronous load of the project before values are entered.
        viewModel.project.await { it != null }
        viewModel.value = "abc"
        // Invalid input saves nothing.
        assertFalse(viewModel.isInputValid())
        // Comma decimal separators are accepted: 1,050 and 20,0 parse, and the stored temperature
        // comes out as 20.0.
        viewModel.value = "1,050"
        viewModel.temperature = "20,0"
        viewModel.onAddMeasurementClicked()

        val saved = viewModel.addValue.await()
        val stored = runBlocking { RoomDB.ProjectData.getAllActiveOfProject(id) }
        // Exactly one active reading is stored for the project, and it matches the one posted to
        // addValue by date.
        assertEquals(listOf(saved.date), stored.map { it.date })
        assertEquals(20.0, stored.single().temperature, 0.0)
    }

    @Test
    fun editProjectRenamesTheBatchAndKeepsItsNotes() {
        val id = project("Old name")
        val viewModel = EditProjectViewModel()
        assertEquals("Old name", viewModel.loadProject(id).await()!!.name)
        // A name made only of whitespace.
        viewModel.nameOfBatch = "  "
        // A blank name is not valid (posted, so read after the looper ran).
        waitUntil { viewModel.isInputValid.value == false }
        viewModel.nameOfBatch = "Dunkel"
        viewModel.noteOfBatch = "dry hopped"
        // onFinishClicked reports its outcome as a Resource, awaited here for SUCCESS.
        assertEquals(Resource.Status.SUCCESS, viewModel.onFinishClicked(id, "ic_dunkel").await().status)
        val stored = runBlocking { RoomDB.Project.get(id) }
        // Name, notes and style icon are all written by the one finish call.
        assertEquals(listOf("Dunkel", "dry hopped", "ic_dunkel"), listOf(stored.name, stored.notes, stored.styleIconName))
    }

    @Test
    fun editScreenStartsWithTheStoredNameAndNotes() {
        val id = project("Old name")
        // The project helper stores null notes, so notes are added here by an update before the
        // screen opens.
        runBlocking { RoomDB.Project.update(RoomDB.Project.get(id).apply { notes = "dry hopped" }) }
        val screen = EditProjectFragment().apply { projectId = id }
        // The fragment is attached to a fully set up MainActivity, so it is the fragment's own
        // lifecycle that loads the project into its view model.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().addFragment(screen)
        // The view model is filled only after the fragment is added, so both conditions are polled
        // together.
        waitUntil { screen.isAdded && screen.viewModel.nameOfBatch == "Old name" }
        assertEquals("dry hopped", screen.viewModel.noteOfBatch)
    }

    @Test
    fun removingARecordingTakesItsRowOutOfTheList() {
        val id = project("Kölsch")
        // Each inserted reading is read back joined with its project, which is the row type the
        // adapter lists.
        val rows = listOf(reading(id, 1.048, 2000L), reading(id, 1.010, 3000L)).map { runBlocking { RoomDB.ProjectData.getWithProject(it) } }
        val adapter = ProjectAllRecordingsRecyclerViewAdapter(ApplicationProvider.getApplicationContext(), MeasureType.densitymeter, null, null, null)
        adapter.submitList(rows.toMutableList())
        // The submitted list is applied asynchronously, so the item count is polled.
        waitUntil { adapter.itemCount == 2 }
        // Removing by the first reading's data id must leave only the second row.
        adapter.remove(rows[0].projectData.id)
        waitUntil { adapter.currentList == listOf(rows[1]) }
    }

    @Test
    fun wortCorrectionFactorIsClampedAndSavedWithTheProject() {
        val id = project("Cider")
        val viewModel = ProjectZalraNexViewModel()
        // The setter clamps to the range 0.01 to 2.00 and formats with two decimals: 5 becomes
        // 2.00, 0.0005 becomes 0.01, and 1.04 passes unchanged.
        viewModel.zalraNexFactor = "5"
        assertEquals("2.00", viewModel.zalraNexFactor)
        viewModel.zalraNexFactor = "0.0005"
        assertEquals("0.01", viewModel.zalraNexFactor)
        viewModel.zalraNexFactor = "1.04"
        assertEquals("1.04", viewModel.zalraNexFactor)

        // save takes the numeric factor apart from the text field and writes it in the background,
        // so the stored value is polled.
        viewModel.save(id, 1.04)
        waitUntil { runBlocking { RoomDB.Project.get(id).zalraNexFactor } == 1.04 }
        // getProject loads asynchronously into project, which is then awaited.
        viewModel.getProject(id)
        assertEquals(id, viewModel.project.await { it != null }.id)
    }

    @Test
    fun alcoholCorrectionMethodIsSetAndClearedOnTheProject() {
        val id = project("IPA")
        val viewModel = ProjectAlcoholCorrectionViewModel()
        // loadProject returns the project and also fills the project LiveData; the test waits for
        // the LiveData as well before any update.
        assertEquals(id, viewModel.loadProject(id).await().id)
        waitUntil { viewModel.project.value != null }

        // Stores the first FermentationEnum value on the project, then polls the database for it.
        viewModel.updateFermentationMethod(FermentationEnum.values().first())
        waitUntil { runBlocking { RoomDB.Project.get(id).fermentationMethod } == FermentationEnum.values().first() }
        // Null gives the choice back to the app's setting.
        viewModel.updateFermentationMethod(null)
        waitUntil { runBlocking { RoomDB.Project.get(id).fermentationMethod } == null }
    }

    @Test
    fun recordingsOfAProjectShowWithTheirOriginalGravity() {
        val id = project("Porter")
        val og = reading(id, 1.060, 2000L)
        val current = reading(id, 1.015, 3000L)
        // The current reading's id comes first and the original-gravity id second, and the pair
        // comes back in the same order, each joined with its project.
        val detail = RecordingDetailViewModel().loadProjectDatas(current, og).await()
        assertEquals(1.015, detail.first!!.projectData.density, 0.0)
        assertEquals(1.060, detail.second!!.projectData.density, 0.0)
        assertEquals("Porter", detail.first!!.project.name)

        runBlocking {
            // Stores an ABV recording for the project directly through its repository.
            RoomDB.ZenmeVanRepository.insert(ZenmeVan(projectId = id, density = 1.01, createdAt = 10L, updatedAt = 10L))
        }
        val abv = ProjectAllAbvRecordingsViewModel()
        // Setting currentProjectId drives abvRecordings, which then lists only that project's
        // recordings.
        abv.currentProjectId.value = id
        assertEquals(listOf(1.01), abv.abvRecordings.await { it.isNotEmpty() }.map { it.density })
    }

    @Test
    fun deletingRemovesTheProjectAndAnAbvRecording() {
        val id = project("Bock")
        reading(id, 1.070, 2000L)
        runBlocking {
            // The fixed id 7 lets the view model address the recording without reading back the
            // insert.
            RoomDB.ZenmeVanRepository.insert(ZenmeVan(id = 7, projectId = id, density = 1.01, createdAt = 10L, updatedAt = 10L))
        }
        val recording = ZenmeVanViewModel()
        // recordingId feeds data, which is awaited before deleting. Despite its name,
        // deleteProject here removes the ABV recording, as the poll below checks.
        recording.recordingId.value = 7
        recording.data.await { it != null }
        recording.deleteProject()
        waitUntil { runBlocking { RoomDB.ZenmeVanRepository.getAllOfProject(id) }.isEmpty() }

        // This deleteProject removes the project itself, so the project count drops to zero.
        ProjectDetailViewModel().deleteProject(id)
        waitUntil { runBlocking { RoomDB.Project.numberOfProjects() } == 0L }
    }

    @Test
    fun projectDetailShowsTheAbvBetweenOriginalAndCurrentExtract() {
        val id = project("Märzen")
        val viewModel = ProjectDetailViewModel()
        // reload fills currentProject asynchronously, awaited until it holds this id.
        viewModel.reload(id)
        assertEquals("Märzen", viewModel.currentProject.await { it?.id == id }!!.name)

        // Builds an active reading entered manually in Plato at a given time; the times decide
        // which reading counts as the earlier one.
        fun plato(value: Double, date: Long) = ProjectData(projectId = id, date = date, active = true, deviceType = 2,
            manualValue = value, manualUnit = UnitEnum.plato.configName)
        // 12 °P down to 3 °P (SG 1.0484 to 1.0118).
        assertEquals("4.9", viewModel.getFermentationABV(plato(12.0, 1L), plato(3.0, 2L), Locale.US))
        // An original reading taken after the current one gives no ABV.
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, viewModel.getFermentationABV(plato(12.0, 3L), plato(3.0, 2L), Locale.US))
    }

    @Test
    fun attenuationIsThePartOfTheOriginalExtractFermented() {
        // Attenuation is the fermented share of the original extract: (12 - 3) / 12 = 0.75, so 75
        // percent.
        assertEquals(75.0, Attenuation.getAttenuation(12.0, 3.0), 1e-9)
        // Units that can't ferment give NaN, an original extract of 0 divides by zero.
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, Attenuation.getAttenuationStringified(Double.NaN, Double.NaN))
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, Attenuation.getAttenuationStringified(0.0, 3.0))
    }
}
