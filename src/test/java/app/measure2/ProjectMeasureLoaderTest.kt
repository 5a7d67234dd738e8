/*
 * Each test launches MainActivity from the launcher intent and takes the activity-scoped
 * MeasurementViewModel. It clears every project, inserts the batches it needs, and sets the view
 * model's rawValue and tempValue. It then runs loadProjectMeasure inside a liveData block and
 * keeps the first ResultState it emits. A success is checked against the rows stored for the
 * batch, and a failure by the type of its throwable.
 */
package app.measure2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import app.result.ResultState
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The newer measuring screen's save to the one active batch (loadProjectMeasure on the screen's view model from the
 * DI graph): with one batch the reading is stored in it; with several the chooser is asked for
 * (MeasureMissingDataException); without the reading's temperature nothing is stored (MeasureWrongValuesException).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProjectMeasureLoaderTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private lateinit var viewModel: MeasurementViewModel
    /**
     * Re-read from the app container on each access; the cast is what gives access to projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun start() {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Keyed to the activity, so every lookup with this owner returns this same view model
        // instance.
        viewModel = ViewModelProvider(activity)[MeasurementViewModel::class.java]
        // With no leftover rows, the number of batches is exactly what each test inserts, which
        // decides between the one-batch and chooser cases.
        runBlocking { projects.projectDao.deleteAllProjects() }
    }

    /**
     * Returns the object built here, not a row read back, so the tests rely on its id being set
     * before the insert.
     */
    private fun batch(name: String) = ZenmeVanEntity(name = name, measureType = MeasureType.densitymeter).also {
        runBlocking { projects.projectDao.insert(it) }
    }

    private fun save(): ResultState<*> {
        // A liveData block only starts once it has an active observer, so nothing runs until
        // observeForever below.
        val result = liveData<ResultState<ZenmeVanEntity>> { loadProjectMeasure(viewModel, DeviceType.ED2) }
        var first: ResultState<*>? = null
        // Only the first emission is kept, so the tests judge whatever loadProjectMeasure emits
        // first.
        result.observeForever { if (first == null) first = it }
        runUntil { first != null }
        // Throws if the wait ended without any emission.
        return first!!
    }

    @Test
    fun withOneBatchTheReadingIsStoredInIt() {
        val cider = batch("Cider")
        viewModel.rawValue = 1.05
        viewModel.tempValue = 20.0

        val result = save()

        assertEquals(ResultState.Status.SUCCESS, result.status)
        assertEquals(cider.id, (result.data as ZenmeVanEntity).id)
        // single() fails on zero rows or on more than one, so the save must store exactly one
        // reading.
        val stored = runBlocking { viewModel.database.projectDataDao.getByProjectId(cider.id) }.single()
        assertEquals(DeviceType.ED2.type, stored.deviceType)
        // Compared to the 1.05 set above within 1e-9, so the value is stored as given, not
        // converted.
        assertEquals(1.05, stored.measuredValue!!, 1e-9)
        assertEquals(20.0, stored.temperature, 1e-9)
    }

    @Test
    fun anArchivedBatchListedFirstIsPassedOver() {
        // Inserted before Cider, so a loader taking the first row without checking archivedAt
        // would return it.
        runBlocking { projects.projectDao.insert(ZenmeVanEntity(name = "Old", measureType = MeasureType.densitymeter, archivedAt = 2000)) }
        val cider = batch("Cider")
        viewModel.rawValue = 1.05
        viewModel.tempValue = 20.0
        assertEquals(cider.id, (save().data as ZenmeVanEntity).id)
    }

    @Test
    fun withTwoBatchesTheChooserIsAskedForAndWithoutATemperatureNothingIsStored() {
        val cider = batch("Cider")
        val stout = batch("Stout")
        viewModel.rawValue = 1.05
        viewModel.tempValue = 20.0
        assertTrue(save().throwable is MeasureMissingDataException)

        // With Stout gone only Cider is left, so the next failure can come only from the
        // temperature.
        runBlocking { projects.projectDao.delete(stout) }
        viewModel.tempValue = Double.NaN
        assertTrue(save().throwable is MeasureWrongValuesException)
        // Still empty after both failed saves, so neither the chooser case nor the NaN case stored
        // anything.
        assertEquals(emptyList<Any>(), runBlocking { viewModel.database.projectDataDao.getByProjectId(cider.id) })
    }
}
