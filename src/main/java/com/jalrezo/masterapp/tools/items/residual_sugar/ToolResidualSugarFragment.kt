/*
 * Renders the residual sugar tool as a Compose screen with a method tab bar, a scrollable area of
 * must-weight input panels, and Calculate and Reset buttons. The selected tab lives in remembered
 * state, starts at the first of ResidualSugarTool.tabs, and decides which panels and fields
 * appear. Field values go through the fragment-scoped Project view model, and the Reset button
 * calls reset() on it. The activity-scoped RecordingValueStore is exposed as toolsResultViewModel.
 * Calculate hands the tab state holder to a DeferredAction built on this fragment.
 */
package com.jalrezo.masterapp.tools.items.residual_sugar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.recording.DeferredAction
import app.buttons.CalculateButton
import com.jalrezo.masterapp.projects.recordings.composables.ResetButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.definitions.Tool
import app.theme.DefaultSpacing as defaultSpacing
import app.tools.measure.BaseToolFragment as BaseViewModelFragment
import residualsugar.Project
import residualsugar.RefractiveIndexPanel
import app.recording.RecordingValueStore as SharedViewModel
import toolkit.ToolInputsPanelTabs as ToolInputsPanel
import toolkit.Project as ToolMethod

class ToolResidualSugarFragment :
    BaseViewModelFragment<ToolResidualSugarInputItem, Project>() {

    override val tool: Tool<*, *>
        get() = ResidualSugarTool

    @Composable
    override fun ComposeView() {

        val tabs = ResidualSugarTool.tabs

        // The MutableState object itself is kept, not only delegated, so Calculate can be given
        // the holder rather than a tab value read at composition time.
        val selectedTabState = remember { mutableStateOf<ToolMethod>(tabs.first()) }
        var selectedTab by selectedTabState

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.measureBackground))
                .padding(defaultSpacing),
            verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            ToolInputsPanel(
                selectedTab = selectedTab,
                tabs = tabs,
                onTabSelect = { selectedTab = it },
            )

            // Scrollable input area taking the space left above the buttons
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(defaultSpacing),
            ) {
                // Only the advanced method has an original must weight, so the simple tab shows
                // just the current-must-weight panel.
                if (selectedTab == ToolResidualSugarMethod.advanced) {
                    RefractiveIndexPanel(
                        stringResource(R.string.residual_sugar_original_must_weight),
                        null,
                        content = { OriginalMustWeightContent() },
                    )
                }
                RefractiveIndexPanel(
                    stringResource(R.string.residual_sugar_current_must_weight),
                    null,
                    content = { CurrentMustWeightContent(selectedTab) },
                )
            }

            CalculateButton(true) {
                // Builds a DeferredAction and invokes it at once on each tap, passing the state
                // holder so it can read whichever tab is selected when it runs.
                DeferredAction(2, this@ToolResidualSugarFragment, selectedTabState)()
            }

            ResetButton(onClick = {
                viewModel.reset()
            })
        }
    }

    /**
     * Reads the lazy holder on each access, so the instance is created on the first read.
     */
    override val viewModel: Project get() = viewModelHolder.value

    private val viewModelHolder = viewModels<Project>()
    /**
     * activityViewModels returns the instance owned by the hosting activity, so other fragments of
     * that activity share it. viewModelHolder, by contrast, is scoped to this fragment.
     */
    private val settingsViewModelHolder = activityViewModels<SharedViewModel>()

    /** The activity's hand-over to the result screen (what the first commit's Calculate lambda saves to). */
    val toolsResultViewModel: SharedViewModel get() = settingsViewModelHolder.value

    /** The original must weight's inputs (the advanced method): its density and temperature. */
    @Composable
    fun OriginalMustWeightContent() {
        // These two fields are hard-coded instead of taken from the tab, because this composable
        // is only called while the advanced tab is selected.
        ToolInputField(ToolResidualSugarInputItem.originalMustWeightDensity, viewModel)
        ToolInputField(ToolResidualSugarInputItem.originalMustWeightTemperature, viewModel)
    }

    /** The current must weight's inputs: density and temperature, then the tab's correction factor or total acid. */
    @Composable
    fun CurrentMustWeightContent(tab: ToolMethod) {
        // Keeps the tab's own order and selects fields by name prefix. Simple yields density,
        // temperature and correction factor; advanced yields density, temperature and total acid.
        // Advanced's original-weight items are dropped here because OriginalMustWeightContent
        // draws them.
        tab.inputItems.filterIsInstance<ToolResidualSugarInputItem>()
            .filter { it.name.startsWith("currentMustWeight") }
            .forEach { ToolInputField(it, viewModel) }
    }
}
