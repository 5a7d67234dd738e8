package com.jalrezo.masterapp.projects.recordings

import android.os.Looper
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.di.AppContainer
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepository
import app.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import fermentation.FermentationMethodsFactory
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recordings' rules: what a deleted or moved OG/FG does to its batch, and a delete with nothing checked. */
@RunWith(RobolectricTestRunner::class)
class RecordingsRulesTest {
    private val container get() = (MasterApp.context as MasterApp).appContainer
    private val projects get() = container.configRepository.get() as ProjectRepositoryImpl
    private val recordings get() = AppDatabase.getInstance(MasterApp.context)!!.projectDao()

    /** As the app's graph builds it (branch 52). */
    private fun viewModel() = RecordingsViewModel(container.dataStoreRepository.get() as MeasurementSettingsRepository,
        container.searchService.get() as MeasureUnitFactory, container.lazyBinder.get() as FermentationMethodsFactory,
        container.configRepository.get() as ProjectRepository, container.provideSyncRepository(),
        AppContainer.provideTokenRepository(container), AppContainer.provideSettingsRepository(container))

    private fun batchWith(vararg values: Double): Pair<ZenmeVanEntity, List<ProjectData>> {
        val batch = ZenmeVanEntity(name = "Lager", measureType = MeasureType.densitymeter, state = ProjectState.completed)
        val data = values.mapIndexed { i, sg -> ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = sg, createdAt = i + 1L) }
        batch.originalGravityId = data.first().id
        batch.finalGravityId = data.last().id
        runBlocking {
            projects.insert(batch)
            data.forEach { recordings.insert(it) }
        }
        return batch to data
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun deletingTheFinalGravityReturnsTheBatchToFermentingAndKeepsItsOriginalGravity() {
        val (batch, data) = batchWith(1.050, 1.030, 1.010)
        val recordingsViewModel = viewModel()
        recordingsViewModel.checkedProjectDatas.add(data.last())
        recordingsViewModel.archive()
        runUntil { recordingsViewModel.delete.value?.isSuccess() == true }
        val kept = runBlocking { projects.get(batch.id) }!!
        assertEquals(data.first().id, kept.originalGravityId)
        assertNull(kept.finalGravityId)
        assertEquals(ProjectState.fermenting, kept.state)
        assertTrue(recordingsViewModel.checkedProjectDatas.isEmpty())
    }

    @Test
    fun aDeleteWithNothingCheckedDeletesNothingAndStaysLoading() {
        val (batch, _) = batchWith(1.050, 1.010)
        val recordingsViewModel = viewModel()
        recordingsViewModel.archive()
        runUntil { recordingsViewModel.delete.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(recordingsViewModel.delete.value!!.isLoading())
        assertEquals(2, runBlocking { recordings.getAllByProjectId(batch.id) }.size)
    }

    @Test
    fun movedRecordingsBelongToTheOtherBatchAndAMovedOriginalGravityFreesItsBatch() {
        val (from, data) = batchWith(1.050, 1.020)
        val (to, _) = batchWith(1.060)
        val recordingsViewModel = viewModel()
        recordingsViewModel.projectId.value = from.id
        recordingsViewModel.checkedProjectDatas.add(data.first())
        var moved: ZenmeVanEntity? = null
        recordingsViewModel.updateProjectId(to.id).observeForever { if (it.isSuccess()) moved = it.data }
        runUntil { moved != null }
        assertEquals(to.id, moved!!.id)
        assertEquals(to.id, runBlocking { recordings.get(data.first().id) }!!.projectId)
        val freed = runBlocking { projects.get(from.id) }!!
        assertNull(freed.originalGravityId)
        assertNull(freed.finalGravityId)
        assertEquals(ProjectState.planned, freed.state)
    }
}
