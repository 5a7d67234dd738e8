package com.jalrezo.masterapp.projects.wort_correction.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * zalraNexFactor's setter uses isInputValid, so the setter must not run before init assigns
 * it. The initial "" sets the backing field directly and skips the setter.
 */
class ProjectZalraNexViewModel : SortingViewModel() {

    val project: MutableLiveData<Project> = MutableLiveData()
    var isInputValid: MutableLiveData<Boolean>
    var zalraNexFactor: String = ""
        @Bindable
        get
        set(value) {
            // numeric input is clamped to the range 0.01 .. 2.00
            field = if (value.toDoubleOrNull() != null) {
                // Examples: "5" becomes "2.00", "0.0005" becomes "0.01", and "abc" is kept as
                // typed.
                if (value.toDouble() < 0.01) {
                    "0.01"
                } else if (value.toDouble() > 2) {
                    "2.00"
                } else {
                    value
                }
            } else {
                value
            }

            // Validity depends only on the raw text being non-blank, so non-numeric text still
            // counts as valid. postValue allows calls from the IO coroutine.
            this.isInputValid.postValue(value.isNotBlank())
            // data-binding field id
            notifyPropertyChanged(91)
        }
    var zalraNexHint: ObservableField<String> =
        ObservableField(SharedPreferencesUtil.zalraNexFactor.toString())
    var saveButtonEnabled: ObservableBoolean = ObservableBoolean(true)

    init {
        isInputValid = MutableLiveData()
        // The field is still "" here, so this starts out false.
        isInputValid.value = zalraNexFactor.toDoubleOrNull() != null &&
                zalraNexFactor.toDouble() <= 2.0 && zalraNexFactor.toDouble() >= 0.0
    }

    fun getProject(projectId: Int) {
        viewModelScope.launch(context = io) {
            val loadedProject: Project? = RoomDB.Project.get(projectId)
            project.postValue(loadedProject)
            // This goes through the setter, which clamps the loaded value and updates validity. A
            // missing project gives "".
            zalraNexFactor = loadedProject?.zalraNexFactor?.toString() ?: ""
        }
    }

    fun save(projectId: Int, value: Double?) {
        viewModelScope.launch(context = io) { saveZalraNex(projectId, value) }
    }
}

/**
 * A null value removes the project's own factor, so the app's setting applies again.
 */
private suspend fun saveZalraNex(projectId: Int, value: Double?) {
    RoomDB.Project.updateZalraNex(projectId, value)
}
