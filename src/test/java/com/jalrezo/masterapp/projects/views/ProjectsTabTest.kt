/*
 * Exercises the older projects list and its detail screens inside a fully built MainActivity,
 * storing rows directly in the legacy RoomDB tables and then clicking through real views.
 * projectsTab launches the activity and adds ProjectsFragment over it, and openFirstProjectDetail
 * taps the list's first row and waits for ProjectDetailFragment. The tests cover listing and
 * screenshotting a stored project, adding a value from the detail, opening a recording of a
 * project with no original gravity, the temperature chart's script, creating a project from the
 * tab, and picking a final gravity. Asynchronous work is awaited with waitUntil, and results are
 * checked in the views or view models and again in the database.
 */
package com.jalrezo.masterapp.projects.views

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.add_project.views.AddProjectFragment
import com.jalrezo.masterapp.projects.add_value.views.AddValueFragment
import com.jalrezo.masterapp.projects.all_recordings.adapters.ProjectAllRecordingsRecyclerViewAdapter
import com.jalrezo.masterapp.projects.all_recordings.views.ProjectAllRecordingsFragment
import com.jalrezo.masterapp.projects.all_recordings.views.RecordingDetailFragment
import com.jalrezo.masterapp.projects.project_detail.views.ProjectDetailFragment
import com.jalrezo.masterapp.projects.select_project_data.views.SelectProjectDataFragment
import com.jalrezo.masterapp.projects.waitUntil
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Projects tab of the running app: its list of the projects stored in the old database, and a project's detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProjectsTabTest {

    /**
     * Collects the text of every visible TextView under a view, depth first in child order. A
     * hidden ViewGroup drops its whole subtree, and views that are neither TextView nor ViewGroup
     * add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun projectsTab(): MainActivity {
        // setup takes the activity through create, start and resume, so its views exist before the
        // fragment is added.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The projects graph's first screen (BatchesFragment) can't make its view model until the view-model
        // factory keys it: until then the older projects list opens over the graph.
        activity.addFragment(ProjectsFragment())
        return activity
    }

    /** Taps the list's first project and returns its detail screen once shown. */
    private fun openFirstProjectDetail(activity: MainActivity): ProjectDetailFragment {
        // Waits for the first row to be laid out; a RecyclerView not yet present counts as zero
        // children.
        waitUntil { (activity.findViewById<RecyclerView>(R.id.fragment_projects_recycler_view)?.childCount ?: 0) > 0 }
        activity.findViewById<RecyclerView>(R.id.fragment_projects_recycler_view).getChildAt(0).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ProjectDetailFragment && it.view != null } }
        // single() fails the test if more than one detail screen is present.
        return activity.supportFragmentManager.fragments.filterIsInstance<ProjectDetailFragment>().single()
    }

    @Test
    fun listsAStoredProjectAndOpensItsDetail() {
        // The insert returns the new row id as a Long; it is converted to Int to match projectId
        // in the legacy ProjectData.
        val id = runBlocking {
            RoomDB.Project.insert(
                Project(name = "Harvest Ale", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                    originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter,
                    projectState = ProjectState.fermenting)
            ).toInt()
        }
        runBlocking {
            RoomDB.ProjectData.insert(
                ProjectData(projectId = id, temperature = 20.0, density = 1.050, date = 2000L, active = true, deviceType = 2)
            )
        }
        val activity = projectsTab()
        // The list exists only once ProjectsFragment's view is created, so the test waits before
        // keeping a reference to it.
        waitUntil { activity.findViewById<RecyclerView>(R.id.fragment_projects_recycler_view) != null }
        val list = activity.findViewById<RecyclerView>(R.id.fragment_projects_recycler_view)
        // Waits until the adapter holds exactly one item and the project's name appears in a
        // visible row.
        waitUntil { list.adapter?.itemCount == 1 && "Harvest Ale" in texts(list) }

        // The path is relative to the working directory; mkdirs creates the folder when it is
        // missing.
        val png = File("target/screenshots/projects.png").apply { parentFile.mkdirs() }
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, set by the w360dp-h640dp-xhdpi
        // qualifiers; native graphics mode makes draw render real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        list.getChildAt(0).performClick()
        // isVisible needs the fragment added, not hidden, and with its view attached.
        waitUntil { activity.supportFragmentManager.fragments.any { it is ProjectDetailFragment && it.isVisible } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<ProjectDetailFragment>().single()
        // The detail received the stored row's id.
        assertEquals(id, detail.projectId)
        waitUntil { activity.findViewById<TextView>(R.id.title).text == "Harvest Ale" }
        // The detail's active readings must be exactly the stored one, matched by its density.
        waitUntil { detail.viewModel.activeProjectDatas.value?.singleOrNull()?.density == 1.050 }
    }

    @Test
    fun aValueAddedFromTheDetailIsStoredAndListed() {
        val id = runBlocking {
            RoomDB.Project.insert(
                Project(name = "Porter", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                    originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter,
                    projectState = ProjectState.planned)
            ).toInt()
        }
        val activity = projectsTab()
        val detail = openFirstProjectDetail(activity)
        // The add button is used only once the detail's view model holds the stored project.
        waitUntil { detail.viewModel.currentProject.value?.id == id }

        detail.binding.addMeasurementButton.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AddValueFragment && it.view != null } }
        val addValue = activity.supportFragmentManager.fragments.filterIsInstance<AddValueFragment>().single()
        // Values go in as text, as a user types them.
        addValue.binding.fragmentAddValueValueEt.setText("1.0452")
        addValue.binding.fragmentAddValueTempEt.setText("18.5")
        addValue.binding.fragmentAddProjectCreateBtn.performClick()
        // A second tap before the screen closes adds nothing more.
        addValue.binding.fragmentAddProjectCreateBtn.performClick()

        // Polls until a reading is stored, then requires exactly one, which shows the second tap
        // added nothing.
        waitUntil { runBlocking { RoomDB.ProjectData.getAllActiveOfProject(id) }.isNotEmpty() }
        val stored = runBlocking { RoomDB.ProjectData.getAllActiveOfProject(id) }.single()
        assertEquals(18.5, stored.temperature, 1e-9)
        // Typed in the unit the settings show for density meters (a manual value, not a raw density).
        assertEquals(1.0452, stored.manualValue!!, 1e-9)
        // The add screen closes and the detail lists the new reading.
        waitUntil { activity.supportFragmentManager.fragments.none { it is AddValueFragment } }
        waitUntil { detail.viewModel.activeProjectDatas.value?.size == 1 }
        // Counted again after the add screen has closed, so a late second insert would still be
        // caught.
        assertEquals(1, runBlocking { RoomDB.ProjectData.getAllActiveOfProject(id) }.size)
        assertTrue(activity.supportFragmentManager.fragments.any { it is ProjectDetailFragment && it.isVisible })
    }

    @Test
    fun aRecordingOfAProjectWithoutOriginalGravityOpensItsDetail() {
        val id = runBlocking {
            RoomDB.Project.insert(
                Project(name = "Pils", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                    originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter,
                    projectState = ProjectState.planned)
            ).toInt()
        }
        runBlocking {
            RoomDB.ProjectData.insert(ProjectData(projectId = id, temperature = 20.0, density = 1.044, date = 2000L, active = true, deviceType = BluetoothDeviceType.ED2.type))
        }
        val activity = projectsTab()
        val detail = openFirstProjectDetail(activity)
        // The stored reading must be in the detail's list before the all-recordings screen opens.
        waitUntil { detail.recordingsRecyclerViewAdapter.currentList.size == 1 }

        detail.binding.allRecordingsContainer.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ProjectAllRecordingsFragment && it.view != null } }
        val rows = activity.supportFragmentManager.fragments.filterIsInstance<ProjectAllRecordingsFragment>().single()
            .binding.fragmentBatchAllRecordingsRecyclerView
        waitUntil { rows.childCount > 0 }
        // The same rows listed again, as each reload lists them, still open their detail.
        val adapter = rows.adapter as ProjectAllRecordingsRecyclerViewAdapter
        // A copy of the current list gives the adapter equal items in a new list; the row must
        // still respond to clicks afterwards.
        adapter.submitList(adapter.currentList.toMutableList())
        rows.getChildAt(0).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is RecordingDetailFragment && it.view != null } }
        val recording = activity.supportFragmentManager.fragments.filterIsInstance<RecordingDetailFragment>().single()
        // The recording's own value shows although the project has no original gravity.
        waitUntil { !recording.viewModel.value.get().isNullOrEmpty() }
    }

    @Test
    fun theTemperatureChartGetsOnePointPerRecording() {
        val id = runBlocking {
            RoomDB.Project.insert(
                Project(name = "Lager", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                    originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter,
                    projectState = ProjectState.planned)
            ).toInt()
        }
        runBlocking {
            // Dated 2 000 ms and 90 000 000 ms, so the readings are 25 hours apart, with
            // temperatures 12.5 then 14.0.
            RoomDB.ProjectData.insert(ProjectData(projectId = id, temperature = 12.5, density = 1.048, date = 2000L, active = true, deviceType = BluetoothDeviceType.ED2.type))
            RoomDB.ProjectData.insert(ProjectData(projectId = id, temperature = 14.0, density = 1.012, date = 90000000L, active = true, deviceType = BluetoothDeviceType.ED2.type))
        }
        val activity = projectsTab()
        val detail = openFirstProjectDetail(activity)
        waitUntil { detail.recordingsRecyclerViewAdapter.currentList.size == 2 }

        // Tapping the temperature label loads the chart page into the detail's WebView.
        detail.binding.fragmentBatchDetailTempGraphTv.performClick()
        waitUntil { shadowOf(detail.binding.fragmentBatchDetailWebview).lastLoadedUrl == "file:///android_asset/graph.html" }
        // The page calls back when loaded; the chart's series go in as a script.
        val webView: WebView = detail.binding.fragmentBatchDetailWebview
        // The shadow WebView loads nothing itself, so the test calls the client's onPageFinished;
        // the detail then loads the series as a javascript: URL, read back as lastLoadedUrl.
        shadowOf(webView).webViewClient.onPageFinished(webView, "file:///android_asset/graph.html")
        val script = shadowOf(webView).lastLoadedUrl
        assertTrue(script, script.startsWith("javascript:runWithSeries(["))
        // Each match runs from a [ to the first ] after it. The first match therefore starts at
        // the outer array's bracket and ends with the first series, and the second match is the
        // second series.
        val series = Regex("""\[[^\]]*\]""").findAll(script).map { it.value }.toList()
        assertEquals(2, series.size)
        assertEquals(2, Regex("""\{x: """).findAll(series[0]).count())
        // The second series is the temperature of each recording, in the recordings' order.
        assertEquals(listOf("12.5", "14.0"), Regex("""y: ([0-9.]+)""").findAll(series[1]).map { it.groupValues[1] }.toList())
    }

    @Test
    fun aProjectCreatedFromTheTabIsStoredAndListed() {
        val activity = projectsTab()
        // The create button belongs to ProjectsFragment's view, which appears only after the
        // fragment is added.
        waitUntil { activity.findViewById<View>(R.id.createProjectButton) != null }
        activity.findViewById<View>(R.id.createProjectButton).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is AddProjectFragment && it.view != null } }
        val add = activity.supportFragmentManager.fragments.filterIsInstance<AddProjectFragment>().single()
        add.binding.batchName.setText("Saison")
        // Only the name is filled in before creating.
        add.binding.createButton.performClick()

        // The project must first reach the database; then the add screen must close and the list
        // must show the new name.
        waitUntil { runBlocking { RoomDB.Project.readAll() }.any { it.name == "Saison" } }
        waitUntil { activity.supportFragmentManager.fragments.none { it is AddProjectFragment } }
        val list = activity.findViewById<RecyclerView>(R.id.fragment_projects_recycler_view)
        waitUntil { "Saison" in texts(list) }
    }

    @Test
    fun theFinalGravityIsPickedAmongTheRecordingsAfterTheOriginalGravity() {
        val id = runBlocking {
            RoomDB.Project.insert(
                Project(name = "Bock", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                    originalGravityDataId = 0, finalGravityDataId = 0, measureType = MeasureType.densitymeter,
                    projectState = ProjectState.planned)
            ).toInt()
        }
        // Three readings in date order. Destructuring keeps the second's id as og and the third's
        // as after, and ignores the first, which is dated before og.
        val (_, og, after) = runBlocking {
            listOf(1.060 to 2000L, 1.058 to 3000L, 1.015 to 90000000L).map { (density, date) ->
                RoomDB.ProjectData.insert(ProjectData(projectId = id, temperature = 20.0, density = density, date = date,
                    active = true, deviceType = BluetoothDeviceType.ED2.type)).toInt()
            }
        }
        // Only the original gravity link is set here.
        runBlocking { RoomDB.Project.updateOriginalGravityProjectDataId(id, og) }
        val activity = projectsTab()
        val detail = openFirstProjectDetail(activity)
        // The picker is opened only once the detail shows og as the original gravity.
        waitUntil { detail.viewModel.originalGravityBatchData.value?.id == og }

        // The final gravity card opens the reading picker.
        detail.binding.finalGravityCard.performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is SelectProjectDataFragment && it.view != null } }
        val select = activity.supportFragmentManager.fragments.filterIsInstance<SelectProjectDataFragment>().single()
        val rows = select.binding.fragmentSelectBatchDataListContainer
        waitUntil { rows.childCount > 0 }
        // Only the recording after the original gravity can be the final gravity.
        assertEquals(1, rows.childCount)
        // Picking that single row stores it as the project's final gravity, which the database
        // poll confirms.
        rows.getChildAt(0).performClick()

        waitUntil { runBlocking { RoomDB.Project.get(id) }.finalGravityDataId == after }
    }
}
