/*
 * Tests MeasurementViewModel's save path against the Room database. Each test initialises RoomDB
 * and inserts a project of a given measure type. It then sets the fields the measuring fragment
 * would fill (rawValueToSave, temperatureToSave, and in the first test bleDevice from a fake
 * EasyDens2 connected through Instruments). Finally it calls onSaveClicked or saveData and awaits
 * the emitted Resource. The assertions read back the stored project data, the project's type or
 * the row count. Looper mode is PAUSED, so main-thread work runs only when a test idles the
 * looper.
 */
package com.jalrezo.masterapp.measurement

import instrumentstub.FakeEasyDens2
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.base.Resource

import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.measurement.viewmodels.MeasurementViewModel
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement
import com.jalrezo.masterapp.projects.await
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The measuring view model of the old screens: a reading from the connected meter is saved to the batch. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasurementViewModelTest {
    /**
     * JUnit creates a fresh test instance per test method, so each test gets its own view model.
     */
    private val viewModel = MeasurementViewModel()

    @Before
    fun openDatabase() {
        // RoomDB must be initialised before any DAO call, including the project helper's insert.
        RoomDB.init(ApplicationProvider.getApplicationContext<MasterApp>())
    }

    /**
     * Inserts a batch with zeroed data ids and returns its row id as an Int, the type the saved
     * project's id is compared with.
     */
    private fun project(type: MeasureType) = runBlocking {
        RoomDB.Project.insert(
            Project(name = "Pale ale", date = 1000L, createdAt = 1000L, lastProjectDataId = 0, notes = null,
                originalGravityDataId = 0, finalGravityDataId = 0, measureType = type)
        ).toInt()
    }

    @Test
    fun aReadingOfTheConnectedMeterIsSavedToTheOnlyBatch() {
        val meter = FakeEasyDens2().apply { density = 1.03814f; temperature = 18.5f }
        // The fake meter advertises density 1.03814 and 18.5 °C. Instruments.connect then connects
        // to it through the manager.
        meter.advertise()
        val device = Instruments.connect(Instruments.manager())
        val id = project(MeasureType.none)

        viewModel.bleDevice = device
        device.startMeasurement(false)
        // In PAUSED mode the measurement's results reach resultsHandler only once the main looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // What MeasurementFragment.receivedMeasurementValues keeps of the reading
        viewModel.rawValueToSave = device.resultsHandler.lastRawValue()
        viewModel.temperatureToSave = device.resultsHandler.lasTemperatureValue()

        // With a single matching batch, onSaveClicked saves without asking. await waits for the
        // SUCCESS emission, not just the first one.
        val saved = viewModel.onSaveClicked(DeviceGroup.easydens).await { it.status == Resource.Status.SUCCESS }
        assertEquals(id, saved.data!!.id)
        val data = runBlocking { RoomDB.ProjectData.getAllActiveOfProject(id) }.single()
        // The fake holds Float values, and widening 1.03814f to Double changes the low digits. The
        // 1e-6 tolerance absorbs that.
        assertEquals(1.03814, data.density, 1e-6)
        assertEquals(18.5, data.temperature, 1e-6)
        assertEquals(BluetoothDeviceType.ED2.type, data.deviceType)
        // The untyped batch now holds density readings
        assertEquals(MeasureType.densitymeter, runBlocking { RoomDB.Project.get(id) }!!.measureType)
    }

    @Test
    fun theOnlyBatchOfTheOtherInstrumentAsksForAProjectInstead() {
        // The only batch holds refractometer readings, while the save comes from the easydens
        // group.
        project(MeasureType.refractometer)
        viewModel.rawValueToSave = 1.040
        viewModel.temperatureToSave = 20.0

        val result = viewModel.onSaveClicked(DeviceGroup.easydens).await()
        assertTrue(result.throwable is PickProjectError)
        // The refusal writes no project data row at all.
        assertEquals(0L, runBlocking { RoomDB.ProjectData.numberOfProjectDatas() })
    }

    @Test
    fun aReadingWithoutValueIsRefusedAndNothingStored() {
        val id = project(MeasureType.densitymeter)
        // NaN stands for a reading without a value. saveData gets the project id directly,
        // bypassing the project lookup.
        viewModel.rawValueToSave = Double.NaN
        viewModel.temperatureToSave = 20.0

        val result = viewModel.saveData(id, DeviceGroup.easydens).await()
        assertTrue(result.throwable is StartAnotherMeasurement)
        assertEquals(0L, runBlocking { RoomDB.ProjectData.numberOfProjectDatas() })
    }
}
