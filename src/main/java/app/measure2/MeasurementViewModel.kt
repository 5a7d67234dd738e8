/*
 * Holds the state of the measuring screens and the repositories needed to save a measurement.
 * loadProjectMeasure reads rawValue and tempValue from here and writes through projectRepository
 * and database on this model's io dispatcher. The screens bind to the observable flags and display
 * strings, which start at "--", false or empty. dataState and resultState turn repository flows
 * into LiveData collected on io.
 */
package app.measure2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.ble.coroutines.AnalyticsLogger
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.repository.ProjectRepository
import app.measure.core.MeasureUnitFactory
import app.measureflow.IntPayload
import app.measureflow.MeasureFlowProvider
import app.repository.ProjectDataRepositoryImpl
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.DeviceType
import kotlinx.coroutines.flow.transform
import app.observable.BooleanObservable
import app.observable.ObservableString

class MeasurementViewModel(
    val dataStoreRepository: MeasurementSettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    measureFlowProvider: MeasureFlowProvider,
    val projectRepository: ProjectRepository,
    val database: ProjectDataRepositoryImpl
) : SortingViewModel() {

    var startTemperature: Double? = null
        private set

    var endTemperature: Double? = null
        private set

    var selectedDeviceType: DeviceType? = null
        private set

    var isDeviceSelected = false
        private set

    // The newer measuring screen's state (MeasureFragment): the last reading, the texts it shows, and whether it
    // was measuring when its view went away.
    var rawValue: Double? = null
    /**
     * loadProjectMeasure reads this as endTemperature; if it is null or NaN there, it emits
     * MeasureWrongValuesException and writes nothing.
     */
    var tempValue: Double? = null
    var deviceTypeOverride: DeviceType? = null
    var wasMeasuringOnPause = false
    val userValue = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val rawDisplay = MutableLiveData<String>()
    val tempDisplay = MutableLiveData<String?>()
    val isValueValid = MutableLiveData<Boolean>()

    val isLoading = BooleanObservable(false)
    val isSaving = BooleanObservable(false)

    val isConnected = BooleanObservable(false)

    val displayTemperature = ObservableString("--")
    val isRunning = ObservableString(false)
    val temperatureUnit = ObservableString("°C")

    val displayPressure = ObservableString("--")
    val displayHumidity = ObservableString("--")
    val displayAbv = ObservableString("--")
    val displayDensity = ObservableString("--")
    val isSampling = ObservableString(false)
    val note = ObservableString("")


    val isEnabled = BooleanObservable(true)

    /**
     * This is evaluated once, when the view model is built, so a later change to
     * JalreZoApp.currentApp does not update it.
     */
    val hasAbvMethods = BooleanObservable(JalreZoApp.currentApp.availableABVCalculationMethods.isNotEmpty())

    val isCalibrating = BooleanObservable(false)

    /**
     * Emits each density unit from the settings repository; collection on io starts when the
     * LiveData gets an active observer.
     */
    val dataState = dataStoreRepository.densityUnitFlow
        .asLiveData(io)

    /**
     * A Success carrying an IntPayload yields its value, and every other result yields 0, so a
     * failure reads as 0. For example, Success(IntPayload(3)) emits 3.
     */
    val resultState = measureFlowProvider.invoke(Unit).transform { result ->
        emit(
            if (result is AuthResult.Success) {

                when (val result = result.data) {
                    is IntPayload -> result.value
                }
            } else {
                0
            }
        )
    }.asLiveData(io)
}
