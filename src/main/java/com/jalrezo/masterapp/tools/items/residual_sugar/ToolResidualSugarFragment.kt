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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.navigation.fragment.findNavController
import app.format.UnitFormatter
import app.tools.measure.ToolResult
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import numberparse.NumberParser
import units.sg.OechsleMeasure
import app.measure.core.readableUnit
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

        // Starts on the first tab, so getTabs() must not be empty. remember keeps the choice
        // across recompositions only.
        var selectedTab by remember { mutableStateOf<ToolMethod>(tabs.first()) }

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
                // Only the advanced method takes an original must weight. Simple works from the
                // current must weight alone.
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

            // The selected tab picks which method's inputs the calculation uses.
            CalculateButton(true) {
                calculate(selectedTab)
            }

            ResetButton(onClick = {
                viewModel.reset()
            })
        }
    }

    override val viewModel: Project get() = viewModelHolder.value

    /**
     * viewModels scopes Project to this fragment. The lazy holder creates it on the first
     * getViewModel() call.
     */
    private val viewModelHolder = viewModels<Project>()
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val settingsViewModelHolder = activityViewModels<SharedViewModel>()

    /** The activity's hand-over to the result screen (what the first commit's Calculate lambda saves to). */
    val toolsResultViewModel: SharedViewModel get() = settingsViewModelHolder.value

    /** The original must weight's inputs (the advanced method): its density and temperature. */
    @Composable
    fun OriginalMustWeightContent() {
        InputField(ToolResidualSugarInputItem.originalMustWeightDensity)
        InputField(ToolResidualSugarInputItem.originalMustWeightTemperature)
    }

    /** The current must weight's inputs: density and temperature, then the tab's correction factor or total acid. */
    @Composable
    fun CurrentMustWeightContent(tab: ToolMethod) {
        tab.inputItems.filterIsInstance<ToolResidualSugarInputItem>()
            .filter { it.name.startsWith("currentMustWeight") }
            .forEach { InputField(it) }
    }

    /** One input, its text kept in the view model's value cache; a density can be imported from a recording. */
    @Composable
    private fun InputField(item: ToolResidualSugarInputItem) {
        OutlinedTextField(
            value = viewModel.valueCache[item].orEmpty(),
            onValueChange = { viewModel.valueCache[item] = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(item.titleResId)) },
            singleLine = true,
            trailingIcon = item.importableUnit?.let { { TextButton(onClick = { openMeasure(item) }) { Text(stringResource(R.string.import_title)) } } },
        )
    }

    /**
     * Calculate (the first commit's lambda, `app/ui/recording/DeferredAction` kind 2): the current must weight in
     * Oechsle plus the correction factor, doubled, in g/l; the advanced method works the factor out of the original
     * must weight and the total acid. A missing input counts as 0. The result goes to the result screen.
     */
    fun calculate(tab: ToolMethod) {
        val method = tab as ToolResidualSugarMethod
        fun input(item: ToolResidualSugarInputItem) = NumberParser.parseDouble(viewModel.valueCache[item]) ?: 0.0
        var correctionFactor = input(ToolResidualSugarInputItem.currentMustWeightCorrectionFactor)
        if (method == ToolResidualSugarMethod.advanced) {
            val brix = OechsleMeasure(
                input(ToolResidualSugarInputItem.originalMustWeightDensity),
                input(ToolResidualSugarInputItem.originalMustWeightTemperature),
                DeviceType.ED2,
            ).calculate(1.0)
            correctionFactor = 0.2 * brix - 10.4 - 0.4 * (input(ToolResidualSugarInputItem.currentMustWeightTotalAcid) - 4.5)
        }
        val oechsle = OechsleMeasure(
            input(ToolResidualSugarInputItem.currentMustWeightDensity),
            input(ToolResidualSugarInputItem.currentMustWeightTemperature),
            DeviceType.ED2,
        ).calculate(1.0)
        val unit = UnitEnum.dissolvedSugar
        val result = ToolResult(UnitFormatter.format((oechsle + correctionFactor) * 2.0, unit), getString(unit.readableUnit), null, null, false)
        toolsResultViewModel.saveResults(result, null, null, method.getAdditionalValueType())
        findNavController().navigate(R.id.action_residualSugarFragment_to_toolsResultFragment)
    }
}
