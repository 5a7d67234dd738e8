package app.batch.detail

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ZenmeVanEntity
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepositoryImpl
import app.result.ResultState
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import fermentation.FermentationMethodsFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The batch's edit rules that the notes sheet (NameEditViewModel, saveName) and the completion form (ProjectEditViewModel,
 * saveProject) rest on: the batch is looked up by id through DispatchLambda, the notes typed are stored (an empty note
 * clears them), nothing is saved while no batch is loaded, and completing stores the state, the notes and the rating.
 */
@RunWith(RobolectricTestRunner::class)
class BatchEditRulesTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val container get() = (MasterApp.context as MasterApp).appContainer
    private val projects get() = container.configRepository.get() as ProjectRepositoryImpl

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** Runs a save block and returns what it emitted. */
    private fun <T> emitted(block: suspend LiveDataScope<T>.() -> Unit): List<T> {
        val values = mutableListOf<T>()
        val scope = object : LiveDataScope<T> {
            override val latestValue: T? get() = values.lastOrNull()
            override suspend fun emit(value: T) { values += value }
            override suspend fun emitSource(source: LiveData<T>) = throw UnsupportedOperationException()
        }
        runBlocking { scope.block() }
        return values
    }

    private fun storedBatch(): ZenmeVanEntity {
        val batch = ZenmeVanEntity(name = "Kölsch", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        batch.description = "Pitched at 18 °C"
        // Stored as synced, so no sync of its own lands after the edit.
        runBlocking { projects.insertAndSync(batch, false) }
        return batch
    }

    @Test
    fun theNotesTypedAreStoredOnTheBatchAndAnEmptyNoteClearsThem() {
        val batch = storedBatch()
        val viewModel = NameEditViewModel(projects)
        // Nothing is saved while no batch is loaded.
        assertEquals(emptyList<ResultState<Unit>>(), emitted(saveName(viewModel)))

        val loaded = mutableListOf<ZenmeVanEntity>()
        viewModel.projectLiveData.observeForever { loaded += it }
        viewModel.uuidLiveData.value = batch.id
        idleUntil { viewModel.projectLiveData.value != null }
        assertEquals("Pitched at 18 °C", viewModel.projectLiveData.value!!.description)

        viewModel.nameState.value = "Dry hopped on day 5"
        val before = loaded.size
        assertEquals(ResultState.Status.SUCCESS, emitted(saveName(viewModel)).single().status)
        assertEquals("Dry hopped on day 5", runBlocking { projects.get(batch.id) }!!.description)
        // The save's sync runs on its own and writes the server's copy back: the next edit waits for it.
        idleUntil { loaded.size >= before + 2 }

        viewModel.nameState.value = ""
        emitted(saveName(viewModel))
        assertNull(runBlocking { projects.get(batch.id) }!!.description)
    }

    @Test
    fun completingStoresTheStateNotesAndRatingAfterALoadingStep() {
        val batch = storedBatch()
        val viewModel = ProjectEditViewModel(container.searchService.get() as MeasureUnitFactory, projects,
            container.dataStoreRepository.get() as MeasurementSettingsRepository,
            container.lazyBinder.get() as FermentationMethodsFactory)
        viewModel.projectLiveData.observeForever { }
        viewModel.projectIdLiveData.value = batch.id
        idleUntil { viewModel.projectLiveData.value != null }

        viewModel.nameState.value = "Crisp, a little hazy"
        viewModel.numberState.value = 2
        val statuses = emitted(saveProject(viewModel)).map { it.status }
        assertEquals(listOf(ResultState.Status.LOADING, ResultState.Status.SUCCESS), statuses)
        val stored = runBlocking { projects.get(batch.id) }!!
        assertEquals(ProjectState.completed, stored.state)
        assertEquals("Crisp, a little hazy", stored.description)
        assertEquals(2, stored.rating)
    }
}
