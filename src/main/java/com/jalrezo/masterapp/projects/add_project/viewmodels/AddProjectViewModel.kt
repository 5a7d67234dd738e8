/*
 * Holds the form state for a new project and turns it into a stored Project. The batchName setter
 * recomputes nameValid on every change; onCreateClicked checks that flag, builds the Project with
 * the current time as both timestamps and launches the insert in a coroutine. The new row id comes
 * back through createProject, which the screen observes.
 */
package com.jalrezo.masterapp.projects.add_project.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.BR
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.launch
import java.util.Date

class AddProjectViewModel : SortingViewModel() {

    @get:Bindable
    var batchName: String = ""
        set(value) {
            field = value
            // A name is valid with 1 to maxLengthName characters: with the default 60, a
            // 60-character name passes, while an empty or 61-character name fails.
            nameValid.set(value.isNotEmpty() && value.length <= maxLengthName)

            notifyPropertyChanged(BR.batchName)
        }

    var notes = ObservableField("")

    var showDeviceSegmentedControl = ObservableBoolean(true)
    var maxLengthName = 60
    var nameValid = ObservableField(false)

    val createProject = MutableLiveData<Int>()

    val customSegments: List<CustomSegmentControlInterface> = listOf(MeasureType.densitymeter, MeasureType.refractometer)
    val defaultItem = ObservableField(MeasureType.densitymeter)

    fun onCreateClicked(
        measureType: MeasureType,
        styleIconName: String?,
    ) {
        // nameValid starts false, so a click before any name is typed does nothing.
        if (nameValid.get() == false) return

        val now = Date().time

        val notesStr = if (notes.get()?.isEmpty() == true) null else notes.get()

        val project = Project(0, batchName, now, now, 0, notesStr, 0, 0, measureType)
        project.styleIconName = styleIconName

        viewModelScope.launch(io) {
            createProjectAction(project, this@AddProjectViewModel)
        }
    }
}

/**
 * Stores the new project and hands its row id to the screen through createProject.
 */
private suspend fun createProjectAction(project: Project, viewModel: AddProjectViewModel) {
    val id = RoomDB.Project.insert(project)
    // postValue delivers the id to observers on the main thread, whichever thread the insert ran
    // on.
    viewModel.createProject.postValue(id.toInt())
}
