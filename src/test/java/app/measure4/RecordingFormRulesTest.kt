/*
 * Builds ProjectMeasureViewModel directly from the app container's repositories, with no activity
 * or ViewModelProvider. Suspend methods are driven with runBlocking, and runUntil polls while the
 * view model's live data loads. Each test inserts one batch and one ED2 recording through
 * batchWithRecording. It then drives the form's inputs, labels or saver and checks what the DAOs
 * hold afterwards.
 */
package app.measure4

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.di.AppContainer
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepository
import app.repository.ProjectRepositoryImpl
import app.repository.RecordingAdditionalValueRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The recording form's view model (ProjectMeasureViewModel, built as the DI graph's branch 9 builds it) and its
 * saver: additional values stored one per kind, pressure typed in the chosen unit stored in bar; the OG label
 * links a recording to its batch and another label unlinks it; a final-gravity label the batch already gives to
 * another recording is refused.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecordingFormRulesTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val container get() = (MasterApp.context as MasterApp).appContainer
    /**
     * The cast gives access to the preferences store, which the first test edits directly.
     */
    private val settings get() = container.dataStoreRepository.get() as MeasurementSettingsRepository
    private val projects get() = container.configRepository.get() as ProjectRepositoryImpl

    /**
     * Each call makes a fresh instance, so no state carries over between tests; the casts throw if
     * the container supplies other types.
     */
    private fun viewModel() = ProjectMeasureViewModel(projects as ProjectRepository, container.provideSyncRepository(),
        AppContainer.provideHistoryRepository(container), container.provideNoteRepository(),
        RecordingAdditionalValueRepositoryImpl(container.collectionDao), AppContainer.provideAuthRepository(container),
        settings, container.searchService.get() as MeasureUnitFactory)

    /**
     * The recording is inserted with the batch's id as its project id, at 20.0 °C and 1.010, so
     * the label and conflict tests have an existing recording of that batch.
     */
    private fun batchWithRecording(vm: ProjectMeasureViewModel): Pair<ZenmeVanEntity, ProjectData> = runBlocking {
        val batch = ZenmeVanEntity(name = "Cider", measureType = MeasureType.densitymeter)
        projects.projectDao.insert(batch)
        val recording = ProjectData(UUID.randomUUID(), batch.id, temperature = 20.0, measuredValue = 1.010, deviceType = DeviceType.ED2.type)
        vm.measureRepository.insert(recording)
        batch to recording
    }

    @Test
    fun additionalValuesAreStoredOncePerKindAndPressureInBar() {
        val vm = viewModel()
        val (_, recording) = batchWithRecording(vm)
        // Writing "psi" under "pressureUnit" makes the form read typed pressure as psi.
        runBlocking { settings.store.edit { it[stringPreferencesKey("pressureUnit")] = "psi" } }
        // The empty observer keeps requiredMeasurements active so its rows get computed.
        vm.requiredMeasurements.observeForever { }
        // Setting the recording id is what makes the view model load that recording and its input
        // rows.
        vm.measureTypeLiveData.value = recording.id
        runUntil { vm.cachedMeasureLiveData.value != null && vm.requiredMeasurements.value.orEmpty().isNotEmpty() }
        // first() throws if no input row has that apiName.
        fun input(kind: String) = vm.requiredMeasurements.value!!.first { it.type.apiName == kind }.input

        // 29 psi × 0.0689476 bar/psi = 1.9995 bar, within the 0.001 checked below.
        input("pressureBar").value = "29"
        input("phValue").value = "3.4"
        runBlocking { vm.updateMeasurements(recording) }
        // A second update of the same kind on the same recording; afterwards only 3.6 remains for
        // phValue.
        input("phValue").value = "3.6"
        runBlocking { vm.updateMeasurements(recording) }

        val stored = runBlocking { vm.measurementRepository.getAllByRecordingId(recording.id) }.associate { it.typeIdentifier to it.value }
        // 29 psi is 2.0 bar; kinds left empty are not stored; a kind typed again is updated, not added twice
        assertEquals(setOf("pressureBar", "phValue"), stored.keys)
        assertEquals(2.0, stored["pressureBar"]!!, 0.001)
        assertEquals(3.6, stored["phValue"]!!, 1e-9)
    }

    @Test
    fun theOgLabelLinksTheRecordingAndAnotherLabelUnlinksIt() {
        val vm = viewModel()
        val (batch, recording) = batchWithRecording(vm)

        // Labelling originalGravity sets originalGravityId and moves the batch to fermenting; the
        // batch is re-read to see what was persisted.
        runBlocking { vm.saveProjectLabel(RecordingLabel("originalGravity"), batch, recording) }
        var stored = runBlocking { projects.get(batch.id) }!!
        assertEquals(recording.id, stored.originalGravityId)
        assertEquals(ProjectState.fermenting, stored.state)

        // Passes the re-read entity, not the earlier batch object, so the update starts from the
        // saved state.
        runBlocking { vm.saveProjectLabel(RecordingLabel("general"), stored, recording) }
        stored = runBlocking { projects.get(batch.id) }!!
        assertNull(stored.originalGravityId)
        assertEquals(ProjectState.planned, stored.state)
        // Checked on the in-memory recording, so saveProjectLabel changes the object it is given.
        assertEquals("general", recording.label)
    }

    @Test
    fun aFinalGravityLabelHeldByAnotherRecordingIsRefusedAndNothingSaved() {
        val vm = viewModel()
        val (batch, other) = batchWithRecording(vm)
        // The final-gravity slot is taken by the existing recording and persisted before the form
        // loads the batch.
        batch.finalGravityId = other.id
        runBlocking { projects.update(batch) }
        vm.selectedLabelData.observeForever { }
        vm.measureIdLiveData.value = batch.id
        // The label data loads asynchronously after measureIdLiveData is set, so the label must be
        // ready before the save.
        runUntil { vm.selectedLabelData.value != null }
        // The inputs for a new recording: 20 °C, 1.050, labelled finalGravity, which clashes with
        // the slot set above.
        vm.temperatureInputText.value = "20"
        vm.displayText.value = "1.050"
        vm.selectedLabel.value = RecordingLabel("finalGravity")

        runBlocking { MeasurementSaver(vm, batch.id, MeasureType.densitymeter, false).save() }

        assertTrue(vm.showLabelConflict.value)
        // Only the earlier recording belongs to the batch, so the refused save inserted no row.
        assertEquals(listOf(other.id), runBlocking { vm.measureRepository.projectDataDao.getByProjectId(batch.id) }.map { it.id })
    }
}
