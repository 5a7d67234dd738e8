package com.jalrezo.masterapp.projects.chooserecording

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.chooserecording.BaseComposeFragment
import app.chooserecording.ChooseRecordingFragmentArgs
import app.measurement.model.ChooseRecordingViewModel
import bindings.ComposeFragmentBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.ProjectData
import com.jalrezo.masterapp.enums.UnitEnum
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
        // Each observed value is null until its LiveData first emits, so RecordingsScreen must
        // handle nulls.
        val projectObserver = getViewModel().projectWithData.observeAsState()
        val snapshotsObserver = getViewModel().snapshots.observeAsState()
        val tiltColorObserver = getViewModel().tiltColor.observeAsState()

        RecordingsScreen(
            navigator = getViewModel().navigator,
            resources = getViewModel().resources,
            dialogHelper = getViewModel().dialogHelper,
            projectWithData = projectObserver.value,
            snapshots = snapshotsObserver.value,
            // UnitEnum.none means no display unit was requested
            displayUnit = argsLazy.value.unit.takeIf { it != UnitEnum.none },
            onRecordingClicked = ::onRecordingClicked,
            tiltColor = tiltColorObserver.value
        )
    }

    private fun onRecordingClicked(projectData: ProjectData) {
        getViewModel().onRecordingClicked(projectData)
    }

    override fun setupView() {
        // The selected project comes from the navigation arguments and is set before observing its
        // data.
        getViewModel().selectedProject.value = argsLazy.value.project
        // Throws if the binding is null or is not a ComposeFragmentBinding.
        setToolbarTitle(
            (binding!! as ComposeFragmentBinding).appBar.toolbar,
            getString(R.string.project_detail_all_rec_title)
        )
        // Every new projectWithData emission reloads the snapshots. The observer stops when the
        // view is destroyed.
        getViewModel().projectWithData.observe(viewLifecycleOwner) {
            getViewModel().loadSnapshots(it)
        }
    }
}
