/*
 * Shows one project's recordings in Compose and runs a multi-select edit mode through the app bar
 * menu and an ActionMode. The edit item starts the action mode and sets isEditing. After that,
 * taps toggle recordings in the view model's checkedProjectDatas, and the move and delete actions
 * are enabled only while that set is non-empty. Move opens a project chooser whose pick returns as
 * a projectId; delete archives through the view model. A successful move or delete finishes the
 * action mode, whose teardown clears the selection and restores the edit item.
 */
package com.jalrezo.masterapp.projects.recordings

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.jalrezo.masterapp.ChooseProjectDialogAction
import com.jalrezo.masterapp.R
import app.brewing.project.ProjectData
import com.jalrezo.masterapp.projects.recordings.composables.RecordingsScreen
import kotlinx.coroutines.flow.update
import app.navigation.FragmentNavigator
import java.util.UUID

class RecordingsFragment : BaseViewModelFragment<RecordingsViewModel>() {

    override val viewModel: RecordingsViewModel by viewModels()
    private val args: RecordingsFragmentArgs by navArgs()

    private var actionMode: ActionMode? = null
    /**
     * Kept from onCreateMenu so onDestroyActionMode can show the edit item again.
     */
    private var currentMenu: Menu? = null
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.edit_settings, menu)
            currentMenu = menu
        }

        override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
            R.id.edit -> {
                // Hidden while editing; the action mode teardown makes it visible again.
                menuItem.isVisible = false
                // The mode is kept so selection changes can reach its menu and later results can
                // finish it.
                actionMode = this@RecordingsFragment.activity?.startActionMode(actionModeCallback)
                viewModel.isEditing.value = true
                true
            }
            R.id.settings -> {
                viewModel.showMenu.update { true }
                true
            }

            else -> false
        }
    }

    /**
     * Callbacks for the selection mode started from the edit item.
     */
    private val actionModeCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.menuInflater?.inflate(R.menu.recordings_actionmode, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode?.title = getString(R.string.select_recordings)
            menu?.apply {
                // Every action starts disabled because nothing is selected yet;
                // onRecordingSelected turns them on once something is checked.
                for (i in 0 until this.size()) {
                    this.getItem(i).isEnabled = false
                }
            }
            // Returning false reports that the menu and mode were not updated.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = when (item?.itemId) {
            R.id.move -> {
                showChooseProjectDialog()
                true
            }
            R.id.delete -> {
                deleteSelectedRecordings()
                true
            }
            else -> false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Cleared so later finish calls through actionMode are skipped by the safe call.
            actionMode = null
            mode?.invalidate()
            viewModel.isEditing.value = false
            // Dropping the selection here means the next edit session starts with nothing checked.
            viewModel.checkedProjectDatas.clear()
            currentMenu?.let { menu ->
                menu.findItem(R.id.edit)?.let { editItem ->
                    editItem.isVisible = true
                    editItem.isEnabled = true
                }
            }
        }
    }

    override fun setupUI(view: View) {
        // Tied to the view lifecycle at RESUMED, so the menu is present only while the view is
        // resumed and goes away with the view.
        activity?.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Receives the project picked in the dialog opened by showChooseProjectDialog, under the
        // key projectId.
        FragmentNavigator.observeResult(this, R.id.recordingsFragment, "projectId") { projectId: UUID ->
            moveSelectedRecordings(projectId)
        }

        // Only a successful delete ends edit mode; on failure the selection and action mode stay.
        viewModel.delete.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                actionMode?.finish()
            }
        }
    }

    private fun moveSelectedRecordings(projectId: UUID) {
        // Picking the project the recordings already belong to does nothing and leaves edit mode
        // open.
        if (projectId == viewModel.projectId.value) return
        // The observer needs viewLifecycleOwner, which is only valid while the fragment has a
        // view.
        if (this.context != null && this.view != null) {
            viewModel.updateProjectId(projectId).observe(viewLifecycleOwner) { result ->
                if (result.isSuccess()) {
                    context?.also {
                        // The count is read before finish is called, because finishing the action
                        // mode clears checkedProjectDatas.
                        val toast = it.getString(
                            R.string.project_detail_all_rec_moved_toast, viewModel.checkedProjectDatas.size,
                            result.data?.name
                        )
                        mainActivity()?.addPopup(null, toast, false, null, null)
                        actionMode?.finish()
                    }
                }
            }
        }
    }

    private fun deleteSelectedRecordings() {
        // Only starts the archive; the delete observer in setupUI finishes the action mode once it
        // reports success.
        viewModel.archive()
    }

    fun showChooseProjectDialog() {
        // Nothing opens until the current project is loaded (its measure type).
        viewModel.currentProject.value?.project?.measureType?.also {
            FragmentNavigator.navigate(this, ChooseProjectDialogAction(it, false, null), null)
        }
    }

    /**
     * Bound as the screen's tap callback, so the same tap either toggles selection or opens the
     * recording, depending on isEditing.
     */
    fun onRecordingSelected(recording: ProjectData) {
        if (viewModel.isEditing.value) {
            // A tap toggles membership, so tapping a recording twice deselects it.
            if (viewModel.checkedProjectDatas.contains(recording)) {
                viewModel.checkedProjectDatas.remove(recording)
            } else {
                viewModel.checkedProjectDatas.add(recording)
            }
            actionMode?.menu?.apply {
                for (i in 0 until this.size()) {
                    // Actions are enabled exactly while something is checked, for example
                    // unchecking the last recording disables move and delete again.
                    this.getItem(i).isEnabled = !viewModel.checkedProjectDatas.isEmpty()
                }
            }
        } else {
            // Outside edit mode a tap opens the recording, but only once the project and its
            // measure type are loaded.
            viewModel.currentProject.value?.project?.measureType?.also {
                FragmentNavigator.navigate(
                    this,
                    RecordingsFragmentDirections.actionRecordingsFragmentToEditRecordingFragment(
                        recording.id, it, recording.projectId
                    ),
                    null
                )
            }
        }
    }

    @Composable
    override fun ComposeView() {
        // Loads the project passed in the navigation arguments once
        LaunchedEffect(Unit) {
            viewModel.init(args.projectId)
        }

        val currentProject by viewModel.currentProject.collectAsState()
        val showMenu by viewModel.showMenu.collectAsState()

        // Passed as the holder itself rather than collected like the values around it; the edit
        // item and the action mode teardown write its value.
        val isEditing = viewModel.isEditing
        val instrumentType by viewModel.instrumentAggregate.collectAsState()
        val recordings by viewModel.recordings.collectAsState()

        val tiltColor by viewModel.tiltColor.collectAsState()

        // A new instrument type updates polling first, then measurements.
        RecordingsScreen(
            measureUnitFactory = viewModel.measureUnitsFactory,
            dataStoreRepository = viewModel.dataStoreRepository,
            createFermentationMethodsList = viewModel.fermentationMethodsFactory,
            currentProject = currentProject,
            recordings = recordings,
            checkedProjectDatas = viewModel.checkedProjectDatas,
            isEditing = isEditing,
            showExpandedRecording = ::onRecordingSelected,
            showMenu = showMenu,
            tiltColor = tiltColor,
            onHideMenu = { viewModel.showMenu.update { false } },
            instrumentType = instrumentType,
            onInstrumentTypeChanged = { type ->
                viewModel.updateInstrumentPolling(type)
                viewModel.updateInstrumentMeasurements(type)
            }
        )
    }
}
