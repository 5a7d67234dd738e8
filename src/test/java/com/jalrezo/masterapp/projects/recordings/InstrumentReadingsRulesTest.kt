/*
 * Checks how a batch's linked instrument drives its readings. The tests build a
 * RecordingsViewModel2 from the app container's repositories, with a ProjectDataRepository over
 * the instrument-association dao, the instrument repository and the recordings dao. A batch
 * associated with a Tilt must select the tilt kind and get only its Tilt readings inside the week
 * before `now`, oldest first. A batch with no association selects ProjectDetails.EMPTY and gets no
 * readings. UnitConversionCollector must order the series by time. RecordingsViewModel must switch
 * its instrument kind from NONE to the kind of the associated instrument.
 */
package com.jalrezo.masterapp.projects.recordings

import android.os.Looper
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.di.AppContainer
import app.measure.core.MeasureUnitFactory
import app.measurement.model.InstrumentMeasurementObject
import app.repository.ProjectDataRepository
import app.repository.ProjectRepository
import app.repository.ProjectRepositoryImpl
import app.settings.ProjectDetails
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import java.util.Date
import java.util.UUID
import fermentation.FermentationMethodsFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The instrument a batch follows: its kind monitored by the recordings list, and its readings behind RecordingsViewModel2 (the week's window, the series). */
@RunWith(RobolectricTestRunner::class)
class InstrumentReadingsRulesTest {
    /**
     * Each getter is computed on each access.
     */
    private val container get() = (MasterApp.context as MasterApp).appContainer
    private val projects get() = container.configRepository.get() as ProjectRepositoryImpl
    private val recordings get() = AppDatabase.getInstance(MasterApp.context)!!.projectDao()
    private val settings get() = AppContainer.provideSettingsRepository(container)
    private val instruments get() = AppContainer.provideTokenRepository(container)

    /**
     * Builds a new view model on each call, sharing the container's repositories and the same
     * settings and instruments objects the tests write through.
     */
    private fun viewModel() = RecordingsViewModel2(container.configRepository.get() as ProjectRepository,
        container.provideSyncRepository(), ProjectDataRepository(settings.instrumentAssociationDao, instruments, recordings),
        settings, container.dataStoreRepository.get() as MeasurementSettingsRepository,
        container.searchService.get() as MeasureUnitFactory)

    /**
     * 100 days in milliseconds (8_640_000_000), so now − 8 days still lies after the epoch.
     */
    private val now = 100L * 24 * 3600 * 1000
    private val day = 24L * 3600 * 1000

    @Test
    fun aBatchFollowingATiltShowsItsTiltReadingsOfTheWeekOldestFirst() {
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter)
        val tilt = DeviceType.TILT.type
        runBlocking {
            projects.insert(batch)
            // Two Tilt readings fall inside the week (now − 1 day and now − 3 days), one Tilt
            // reading falls outside it (now − 8 days), and an iSpindel reading falls inside it but
            // comes from another device.
            listOf(
                ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.020, temperature = 19.0, deviceType = tilt, createdAt = now - day),
                ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.040, temperature = 20.0, deviceType = tilt, createdAt = now - 3 * day),
                ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.060, deviceType = tilt, createdAt = now - 8 * day),
                ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.030, deviceType = DeviceType.ISPINDEL.type, createdAt = now - day),
            ).forEach { recordings.insert(it) }
            // The instrument's id "tilt-red" is what the association below points at; its type
            // decides the kind the batch follows.
            instruments.dao.upsert(listOf(Instrument(id = "tilt-red", name = "Red", type = InstrumentType.tilt,
                ingestionEndpoint = "", createdAt = 0, updatedAt = 0)))
            // The association runs from 0 with no end, so it covers every reading time used here.
            settings.instrumentAssociationDao.insert(listOf(InstrumentAssociation(instrumentId = "tilt-red", from = 0, to = null, projectId = batch.id)))
        }
        val viewModel = viewModel()
        // projectId is set before the job runs, as the job reads it from the view model.
        viewModel.projectId = batch.id.toString()
        // The job runs directly in runBlocking, so selectedProject is set when run() returns.
        runBlocking { SelectedProjectRefreshJob(viewModel).run() }
        // The selection pairs the instrument's kind with the batch's id as a string.
        assertEquals(ProjectDetails(InstrumentType.tilt, batch.id.toString()), viewModel.selectedProject.value)

        // Date(now) ends the window: the readings at now − 3 days and now − 1 day are kept, now −
        // 8 days falls outside it, and the iSpindel one is dropped by its device.
        val readings = runBlocking { settings.getRecordings(viewModel.selectedProject.value, Date(now)) }.measurements
        // Oldest first: 1.040 (now − 3 days) comes before 1.020 (now − 1 day).
        assertEquals(listOf(1.040, 1.020), readings.map { it.specificGravity })
        assertEquals(listOf(20.0, 19.0), readings.map { it.temperatureCelsius })
    }

    @Test
    fun aBatchFollowingNoInstrumentSelectsNothingAndHasNoReadings() {
        val batch = ZenmeVanEntity(name = "Ale", measureType = MeasureType.densitymeter)
        runBlocking { projects.insert(batch) }
        val viewModel = viewModel()
        viewModel.projectId = batch.id.toString()
        runBlocking { SelectedProjectRefreshJob(viewModel).run() }
        // With no association the job selects ProjectDetails.EMPTY instead of a kind.
        assertEquals(ProjectDetails.EMPTY, viewModel.selectedProject.value)
        assertTrue(runBlocking { settings.getRecordings(ProjectDetails.EMPTY, Date(now)) }.measurements.isEmpty())
    }

    @Test
    fun theSeriesFollowTheReadingsInTimeOrder() {
        val viewModel = viewModel()
        runBlocking {
            // Objects are given as temperature, gravity, then time, with the newer one (2_000)
            // first; the series below come out sorted by that time.
            UnitConversionCollector(listOf(InstrumentMeasurementObject(21.0, 1.010, 2_000), InstrumentMeasurementObject(18.0, 1.050, 1_000)), viewModel).run()
        }
        // 1.050 at time 1_000 leads, then 1.010 at 2_000.
        assertEquals(listOf(1.050, 1.010), (0 until 2).map { viewModel.specificGravityState.value.values.getItem(it) })
        assertEquals(listOf(18.0, 21.0), (0 until 2).map { viewModel.temperatureState.value.values.getItem(it) })
        // The summary series also holds one entry for each object.
        assertEquals(2, viewModel.temperatureSummaryState.value.values.size)
    }

    @Test
    fun theRecordingsListStartsMonitoringTheKindOfTheInstrumentTheBatchFollows() {
        val batch = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter)
        runBlocking {
            projects.insert(batch)
            instruments.dao.upsert(listOf(Instrument(id = "pill-1", name = "Pill", type = InstrumentType.raptPill,
                ingestionEndpoint = "", createdAt = 0, updatedAt = 0)))
            settings.instrumentAssociationDao.insert(listOf(InstrumentAssociation(instrumentId = "pill-1", from = 0, to = null, projectId = batch.id)))
        }
        // This view model takes the same instruments and settings repositories the association was
        // written through.
        val recordingsViewModel = RecordingsViewModel(container.dataStoreRepository.get() as MeasurementSettingsRepository,
            container.searchService.get() as MeasureUnitFactory, container.lazyBinder.get() as FermentationMethodsFactory,
            container.configRepository.get() as ProjectRepository, container.provideSyncRepository(), instruments, settings)
        // init loads asynchronously, so instrumentAggregate starts at NONE and changes later.
        recordingsViewModel.init(batch.id)
        // A wall-clock limit of 30 seconds for the wait below.
        val end = System.currentTimeMillis() + 30_000
        while (recordingsViewModel.instrumentAggregate.value == InstrumentType.NONE && System.currentTimeMillis() < end) {
            // idleFor advances the main looper's clock by 10 ms and runs what is due; the sleep
            // gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // If the limit ran out first, the kind is still NONE and this fails.
        assertEquals(InstrumentType.raptPill, recordingsViewModel.instrumentAggregate.value)
    }
}
