/*
 * Looks up a recording by id, and optionally a second recording for comparison, and emits both as
 * one pair. It also posts the measurement unit built from the first recording.
 */
package com.jalrezo.masterapp.projects.all_recordings.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory

class RecordingDetailViewModel : SortingViewModel() {

    var value = ObservableField("")
    var unit = ObservableField("")
    var temperature = ObservableField("")
    var date = ObservableField("")
    var originalBrixValue = ObservableField("")
    var alcoholCorrectedValue = ObservableField("")
    var showUnCorrectedValue = ObservableBoolean(true)

    val measureUnit = MutableLiveData<BaseMeasureUnit>()

    fun loadProjectDatas(
        projectDataId: Int,
        ogProjectData: Int?
    ) : LiveData<Pair<ProjectDataWithProject?, ProjectDataWithProject?>> {
        // This emits exactly one pair each time the builder runs.
        return liveData(io) {
            val pd = RoomDB.ProjectData.getWithProject(projectDataId)
            // The unit is posted only when the recording exists. For a missing id, measureUnit
            // keeps its previous value.
            pd?.also {
                measureUnit.postValue(MeasureUnitsFactory.getMeasurementUnit(pd.projectData))
            }
            // With ogProjectData null the result is (pd, null). Otherwise a second lookup runs,
            // and it may itself yield null.
            if (ogProjectData == null) {
                emit(Pair(pd, null))
            } else {
                val ogPd = RoomDB.ProjectData.getWithProject(ogProjectData)
                emit(Pair(pd, ogPd))
            }
        }
    }
}
