/*
 * A dialog fragment that lets the user pick a recording through a Compose navigation host. The nav
 * graph starts at "select_source" and receives the fragment, the nav controller and several
 * observed states from the view model: all recordings, the recordings filtered to the project id
 * from the navigation arguments, the UI state flow and the selected recording. When the view is
 * created, the toolbar gets a close cross and the project id is posted to the view model. View
 * model events go to RecordingsEventHandler, and an initialisation coroutine is launched in the
 * view model's scope.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch
import app.devices.chooseRecordingNavGraph

class ChooseRecordingDialogFragment :
    ComposeBindingBase<ChooseRecordingViewModel>() {

    override val viewModel by viewModels<ChooseRecordingViewModel>()

    private val navArgs by navArgs<ChooseRecordingArgs>()

    @Composable
    override fun ComposeView() {
        val recordings = viewModel.recordings.observeAsState()
        val projectId = navArgs.project
        // Each emission of recordings is passed through filterRecordings with the project id read
        // from the navigation arguments, giving a LiveData of this project's recordings only.
        val projectRecordingsData = viewModel.recordings.map { list ->
            viewModel.filterRecordings(list, projectId)
        }
        // The initial value is whatever the derived LiveData holds at this point, so the screen
        // can start from it before the first emission is observed.
        val projectRecordings = projectRecordingsData.observeAsState(projectRecordingsData.value)
        val navController = rememberNavController()
        val uiState = viewModel.uiState.collectAsState()
        val selectedRecording = viewModel.selectedRecording.observeAsState()
        // The route "select_source" is the start destination; the destinations themselves are
        // registered by chooseRecordingNavGraph.
        NavHost(navController, "select_source") {
            chooseRecordingNavGraph(
                navController,
                this@ChooseRecordingDialogFragment,
                projectRecordings,
                uiState,
                recordings,
                selectedRecording,
                this,
            )
        }
    }

    override fun onViewCreated() {
        setupToolbarCross()

        // postValue delivers the id to the view model later on the main thread; the coroutine
        // below is given the id directly rather than reading currentId.
        viewModel.currentId.postValue(navArgs.project)

        // The observer is bound to viewLifecycleOwner, so it is removed when the fragment's view
        // is destroyed.
        viewModel.event.observe(viewLifecycleOwner, RecordingsEventHandler(this, 0)::invoke)

        viewModel.viewModelScope.launch {
            InitChooseRecordingCoroutine(navArgs.project, viewModel).invoke()
        }
    }

    /**
     * Sets a back arrow that calls onBackPressed; only when isOpenedAsFragment is true does it
     * inflate the settings menu and forward item clicks to onOptionsItemSelected.
     */
    fun setupToolbarWithMenu(
        isOpenedAsFragment: Boolean,
        onBackPressed: () -> Unit = {}
    ) {
        // binding!! throws if the binding is null, so this must run while the view binding is set.
        binding!!.appBar.toolbar.apply {
            this.title = getString(R.string.select_original_gravity)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back)
            setNavigationOnClickListener {
                onBackPressed()
            }
            showContextMenu()
            if (isOpenedAsFragment) {
                inflateMenu(R.menu.settings)
                setOnMenuItemClickListener {
                    onOptionsItemSelected(it)
                }
            }
        }
    }

    fun setupToolbarCross() {
        binding!!.appBar.toolbar.apply {
            this.title = getString(R.string.select_original_gravity)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener {
                dismiss()
            }
            // Clearing the menu removes any items that setupToolbarWithMenu inflated earlier.
            this.menu.clear()
        }
    }
}
