package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.R
import kotlinx.coroutines.launch
import com.jalrezo.masterapp.account.devices.DevicesScreenContent

/**
 * Dialog for picking a recording. Its toolbar is shared by a close-button mode and a back-arrow
 * mode with a menu.
 */
class ChooseRecordingDialogFragment :
    ComposeBindingBase<ChooseRecordingViewModel>() {

    private val viewModel by viewModels<ChooseRecordingViewModel>()
    override fun getViewModel(): ChooseRecordingViewModel = viewModel

    private val navArgs by navArgs<ChooseRecordingArgs>()

    @Composable
    override fun ComposeView() {
        val recordings by viewModel.recordings.observeAsState()
        val projectId = navArgs.projectId
        // Only recordings passing filterRecordings for the nav-arg project reach the graph. The
        // unfiltered list is passed alongside.
        val projectRecordingsData = viewModel.recordings.map { list ->
            viewModel.filterRecordings(list, projectId)
        }
        val projectRecordings by projectRecordingsData.observeAsState(projectRecordingsData.value)
        val navController = rememberNavController()
        val uiState by viewModel.uiState.collectAsState()
        val selectedRecording by viewModel.selectedRecording.observeAsState()
        DevicesScreenContent(navController, null, null, null, null, null, null) { graph ->
            graph.chooseRecordingGraph(
                navController,
                this@ChooseRecordingDialogFragment,
                projectRecordings,
                uiState,
                recordings,
                selectedRecording,
            )
        }
    }

    override fun onViewCreated() {
        setupToolbarCross()

        // The init coroutine below takes navArgs.id directly instead of reading currentId.
        viewModel.currentId.postValue(navArgs.id)

        // Tied to the view lifecycle, so the handler is removed when the view is destroyed.
        viewModel.event.observe(viewLifecycleOwner, RecordingsEventHandler(this))

        // Runs in viewModelScope, so it survives view recreation and is cancelled only when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            InitChooseRecordingCoroutine(navArgs.id, viewModel).invoke()
        }
    }

    /**
     * The settings menu is inflated only when opened as a fragment. Its clicks go to
     * onOptionsItemSelected.
     */
    fun setupToolbarWithMenu(
        isOpenedAsFragment: Boolean,
        onBackPressed: () -> Unit = {}
    ) {
        binding.appBar.toolbar.apply {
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

    /**
     * Close dismisses the dialog. Clearing the menu drops any items left by setupToolbarWithMenu.
     */
    fun setupToolbarCross() {
        binding.appBar.toolbar.apply {
            this.title = getString(R.string.select_original_gravity)
            setNavigationIcon(R.drawable.ic_baseline_close)
            setNavigationOnClickListener {
                dismiss()
            }
            this.menu.clear()
        }
    }
}
