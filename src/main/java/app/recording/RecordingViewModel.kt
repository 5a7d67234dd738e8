/*
 * Holds the repositories and observable form state for entering recording values.
 * RecordingValueSaver reads nameInput and the repositories from this view model. saveRecording
 * runs that saver on io and returns LiveData that emits its single ResultState.
 */
package app.recording

import app.observable.ObservableString
import app.observable.BooleanObservable
import androidx.lifecycle.liveData
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import java.util.UUID
import app.repository.ProjectDataRepositoryImpl
import app.repository.RecordingAdditionalValueRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository

class RecordingViewModel(
    val dataStoreRepository: MeasurementSettingsRepository,
    val logRepository: LogRepository,
    val recordingRepository: ProjectDataRepositoryImpl,
    val defaultTypeRepository: RecordingCustomValueRepositoryImpl,
    val valueRepository: RecordingAdditionalValueRepositoryImpl,
) : SortingViewModel() {
    var hasLoaded = false

    val recordingFlow = dataStoreRepository.exportFlow
    /**
     * The saver parses this field as the numeric value; it never reads valueInput.
     */
    val nameInput = ObservableString("")
    val valueInput = ObservableString("")
    val descriptionText = ObservableString("This is a description from ViewModel")
    val isSaving = BooleanObservable(false)
    val isEnabled = BooleanObservable(true)
    val errorMessage = ObservableString()
    var sliderValue = Pair(0f, false)
    /**
     * Lists all labels from defaultTypeRepository, the same repository into which the saver
     * inserts missing type labels.
     */
    val allValuesLive = defaultTypeRepository.getAllLive()

    /** Saves the typed value as [type] to the recording [uuid] (written from its caller, the tools' result screen). */
    fun saveRecording(type: RecordingCustomValueDefaultType, uuid: UUID) =
        liveData(io) { RecordingValueSaver(this@RecordingViewModel, type, uuid)(this) }
}
