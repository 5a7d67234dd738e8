package addbatch.navigation

import android.os.Looper
import androidx.lifecycle.liveData
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ZenmeVanEntity
import app.di.AppContainer
import app.repository.ProjectRepository
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.MeasureType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The add-batch form's rules: the name's length, a save with a batch id changes that batch instead of adding one, and
 * the form's style step (a picked recipe's style icon as the subtitle unless a label is given).
 */
@RunWith(RobolectricTestRunner::class)
class AddBatchRulesTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val container get() = (MasterApp.context as MasterApp).appContainer
    private val projects get() = container.configRepository.get() as ProjectRepositoryImpl

    private fun viewModel() = AddBatchViewModel(projects as ProjectRepository, container.provideLoginRepository(),
        AppContainer.provideTokenRepository(container), AppContainer.provideAuthRepository(container),
        container.dataStoreRepository.get() as MeasurementSettingsRepository)

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun valid(viewModel: AddBatchViewModel, name: String?): Boolean? {
        viewModel.nameState.value = name
        viewModel.validateName()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.nameValid.value
    }

    @Test
    fun aNameIsValidBelowAHundredCharactersAndOnlyWhenGiven() {
        val viewModel = viewModel()
        assertEquals(true, valid(viewModel, "a".repeat(99)))
        assertEquals(false, valid(viewModel, "a".repeat(100)))
        assertEquals(false, valid(viewModel, null))
        // An empty name counts as given (the form refuses only a name never typed).
        assertEquals(true, valid(viewModel, ""))
    }

    @Test
    fun savingWithABatchIdRenamesThatBatchAndAddsNone() {
        val batch = ZenmeVanEntity(name = "Old name", measureType = MeasureType.refractometer)
        // Stored as a batch saved earlier and already synced: `insert` would start a sync of its own whose answer
        // (the old name, as posted) the repository merges whenever it lands, after the rename too (README).
        runBlocking { projects.insertAndSync(batch, false) }
        val viewModel = viewModel()
        viewModel.batchIdInput.value = batch.id
        viewModel.nameState.value = "New name"
        // The form's check of the typed name lands before save is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        var saved: ZenmeVanEntity? = null
        liveData<ZenmeVanEntity?>(viewModel.io) { saveStyle(viewModel) }.observeForever { if (it != null) saved = it }
        idleUntil { saved != null }

        val stored = runBlocking { projects.projectDao.getAll() }
        assertEquals(listOf(batch.id), stored.map { it.id })
        assertEquals("New name", stored.single().name)
        // The batch keeps its measure type: an edit does not take the form's default device group.
        assertEquals(MeasureType.refractometer, stored.single().measureType)
    }

    @Test
    fun aNameFlaggedInvalidSavesNothing() {
        val viewModel = viewModel()
        valid(viewModel, "a".repeat(100))
        val end = ZenmeVanEntity(name = "end", measureType = MeasureType.none)
        var done = false
        liveData<ZenmeVanEntity?>(viewModel.io) { saveStyle(viewModel); emit(end) }.observeForever { if (it == end) done = true }
        idleUntil { done }
        assertEquals(emptyList<ZenmeVanEntity>(), runBlocking { projects.projectDao.getAll() })
    }

    @Test
    fun aPickedRecipeGivesTheSubtitleItsStyleIconUnlessALabelIsGiven() {
        val viewModel = viewModel()
        val recipe = app.brewing.project.Recipe(name = "Saison", styleIcon = "wheat")
        viewModel.updateStyle(recipe, null)
        idleUntil { viewModel.subtitleState.value != null }
        assertEquals(recipe, viewModel.projectState.value)
        assertEquals("wheat", viewModel.subtitleState.value)
        viewModel.updateStyle(recipe, "Label")
        idleUntil { viewModel.subtitleState.value == "Label" }
        assertEquals("Label", viewModel.subtitleState.value)
    }
}
