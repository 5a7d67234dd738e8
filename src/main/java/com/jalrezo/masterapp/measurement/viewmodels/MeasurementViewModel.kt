/*
 * Holds the data-binding state for a measurement screen and saves a finished measurement to the
 * Room database. The observable fields start as placeholders and are filled as a device connects
 * and measures. onSaveClicked saves straight into the only project when it fits, and otherwise
 * emits an error asking for a project to be picked. saveData reads temperatureToSave and
 * rawValueToSave, which must be set first. It inserts a ProjectData row, links it to the project,
 * sets the project's measure type and emits the updated project, all on the io context.
 */
package com.jalrezo.masterapp.measurement.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.base.Resource
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import java.util.Date

class MeasurementViewModel : SortingViewModel() {
    var LOG_TAG: String = "MeasurementViewModelTag"

    var alreadyTriedToConnectOnce: Boolean = false
    var showingValuesOutOfRange = false
    var showingTemperatureOutOfRange = false

    var initialScanning: ObservableBoolean = ObservableBoolean(false)
    var measureScanning: ObservableBoolean = ObservableBoolean(false)
    var userTriggeredScan: Boolean = false
    var showInitialHomeScreenView = ObservableBoolean(true)
    var bleDevice: BLEDevice? = null
    var measuring: ObservableBoolean = ObservableBoolean(false)
    var measureResultsAvailable: ObservableBoolean = ObservableBoolean(false)
    var showSaveToBatchAndRestartSection: ObservableBoolean = ObservableBoolean(false)

    var measurementResultTemperature: ObservableField<String> = ObservableField("--")
    var measurementResultTemperatureSupportsHigherResolution: ObservableField<Boolean> =
        ObservableField(false)
    var measurementResultTemperatureUnit: ObservableField<String> = ObservableField("\u00b0C")
    /**
     * Stays null until a measurement supplies it; saveData emits nothing while this or
     * temperatureToSave is null.
     */
    var rawValueToSave: Double? = null
    var temperatureToSave: Double? = null
    var measurementResultUnitFirstLine: ObservableField<String> = ObservableField("--")
    var measurementResultUnitSecondLine: ObservableField<String> =
        ObservableField("--")
    var measurementResultSecondaryUnitSecondLine: ObservableField<String> =
        ObservableField("--")
    var isPickingSecondaryUnit: ObservableBoolean = ObservableBoolean(false)

    var measurementResultValue: ObservableField<String> = ObservableField("--")
    var measurementSupportsHigherResolution: ObservableField<Boolean> = ObservableField(false)
    var restartButtonText = ObservableField("")
    var initialHomeViewImage = ObservableField<Drawable>()

    var isOneLineUnit: ObservableBoolean = ObservableBoolean(true)

    var deviceReady: ObservableBoolean = ObservableBoolean(false)

    /**
     * Read from JalreZoApp.isBrewMeister once, when the view model is constructed.
     */
    var showMeasureABV: ObservableBoolean = ObservableBoolean(JalreZoApp.isBrewMeister)
    var deviceIsInBlMode: ObservableBoolean = ObservableBoolean(false)
    var moreButtonActive: ObservableBoolean = ObservableBoolean(false)

    /**
     * Does nothing when no device is held.
     */
    fun getLedIntensity() {
        bleDevice?.getLedIntensity()
    }

    /**
     * Returns LiveData that either forwards saveData's results or emits a single PickProjectError.
     */
    fun onSaveClicked(deviceGroup: DeviceGroup): LiveData<Resource<Project>> {
        return liveData(io) {

            //Check if only one project available
            if (RoomDB.Project.numberOfProjects().toInt() == 1) {
                RoomDB.Project.readAll().firstOrNull()?.let { project ->

                    //Check if compatible to project. If yes, save data
                    if (project.measureType == MeasureType.none || project.measureType.deviceGroup == deviceGroup) {
                        // emitSource forwards every value saveData emits, and the return skips the
                        // PickProjectError below.
                        emitSource(saveData(project.id, deviceGroup))
                        return@liveData
                    }
                }
            }
            // Reached with zero or several projects, when the read finds none, or when the group
            // does not match.
            emit(Resource.error(PickProjectError()))
        }
    }

    fun saveData(
        projectId: Int,
        deviceGroup: DeviceGroup
    ): LiveData<Resource<Project>> {
        return liveData(io) {

            // An id of 0 ends the block without emitting, so observers receive no value.
            if (projectId == 0) return@liveData

            val doubleValueTemperature = temperatureToSave ?: return@liveData
            val doubleValueRaw = rawValueToSave ?: return@liveData

            // A NaN in either reading emits StartAnotherMeasurement, so no row is written.
            if (doubleValueTemperature.isNaN() || doubleValueRaw.isNaN()) {
                emit(Resource.error(StartAnotherMeasurement()))
                return@liveData
            }

            // One Date instance keeps the row's date and the project's update date identical.
            val date = Date()
            // The insert's returned id is used below to link the row to its project; deviceType
            // falls back to NONE when no device is held.
            val projectDataId = RoomDB.ProjectData.insert(
                ProjectData(
                    id = 0,
                    projectId = projectId,
                    density = doubleValueRaw,
                    temperature = doubleValueTemperature,
                    date = date.time,
                    active = true,
                    deviceType = bleDevice?.type?.type
                        ?: BluetoothDeviceType.NONE.type
                )
            )

            RoomDB.Project.updateProjectData(
                projectId = projectId,
                projectDataId = projectDataId.toInt(),
                date = date.time
            )

            // Stores this group's type, so later onSaveClicked compatibility checks compare
            // against it.
            RoomDB.Project.updateMeasureType(
                id = projectId,
                measureType = deviceGroup.measureType
            )

            // Success is emitted only if the project can still be read back.
            RoomDB.Project.get(projectId)?.let {
                emit(Resource.success(it))
            }

            // A ShowRating error may follow the success, so observers of saveData can receive two
            // values in one call.
            val numberOfProjectDatas = RoomDB.ProjectData.numberOfProjectDatas().toInt()
            if (numberOfProjectDatas != 0 && numberOfProjectDatas % 1 == 0) {
                emit(Resource.error(ShowRating()))
            }
        }
    }
}
