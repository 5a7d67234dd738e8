/*
 * Shows a project's recordings on a read-only Compose screen and passes a tapped recording to the
 * view model. setupView copies the project from the navigation arguments into the view model and
 * sets the toolbar title. Each value that projectWithData emits then triggers loadSnapshots for
 * that value. The screen observes the project, the snapshots and a tilt colour from the view model
 * as LiveData-backed state.
 */
package com.jalrezo.masterapp.projects.chooserecording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.chooserecording.BaseComposeFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingArgs as ChooseRecordingFragmentArgs
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingViewModel
import app.ui.binding.ComposeBindingBase as ComposeFragmentBinding
import com.jalrezo.masterapp.R
import app.brewing.project.ProjectData
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen

class ChooseRecordingFragment : BaseComposeFragment<ChooseRecordingViewModel>() {

    private val argsLazy = navArgs<ChooseRecordingFragmentArgs>()
    private val viewModelLazy = viewModels<ChooseRecordingViewModel>()
    var isEnabled = true

    override fun getViewModel(): ChooseRecordingViewModel {
        return viewModelLazy.value
    }

    @Composable
    override fun ComposeView() {
        // Each state starts from its LiveData's current value, so it is null until that LiveData
        // has been set, and the screen must handle a null project, recordings and colour.
        val projectObserver = getViewModel().projectWithData.observeAsState()
        val snapshotsObserver = getViewModel().snapshots.observeAsState()
        val tiltColorObserver = getViewModel().tiltColor.observeAsState()

        RecordingsScreen(
            measureUnitFactory = getViewModel().measureUnitsFactory,
            dataStoreRepository = getViewModel().dataStoreRepository,
            createFermentationMethodsList = getViewModel().fermentationMethodsFactory,
            currentProject = projectObserver.value,
            recordings = snapshotsObserver.value,
            // The screen shows each recording in the batch's unit (it takes no display unit).
            showExpandedRecording = ::onRecordingClicked,
            tiltColor = tiltColorObserver.value,
            // A chooser: no edit mode, no filter sheet.
            checkedProjectDatas = remember { mutableStateListOf() },
            isEditing = remember { mutableStateOf(false) },
            showMenu = false,
            onHideMenu = {},
            instrumentType = InstrumentType.NONE,
            onInstrumentTypeChanged = {},
        )
    }

    private fun onRecordingClicked(projectData: ProjectData) {
        getViewModel().onRecordingClicked(projectData)
    }

    override fun setupView() {
        getViewModel().selectedProject.value = argsLazy.value.project
        // binding!! throws if setupView runs while no binding is set, and the cast expects this
        // fragment's binding to be a ComposeBindingBase.
        setToolbarTitle(
            (binding!! as ComposeFragmentBinding).appBar.toolbar,
            getString(R.string.project_detail_all_rec_title)
        )
        // Scoping the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view registers a fresh observer instead of stacking a second one.
        getViewModel().projectWithData.observe(viewLifecycleOwner) {
            getViewModel().loadSnapshots(it)
        }
    }
}
