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
import buttons.CalculateButton
import com.jalrezo.masterapp.projects.recordings.composables.ResetButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.definitions.Tool
import dimens.defaultSpacing
import app.ui.compose.BaseViewModelFragment
import residualsugar.Project
import residualsugar.RefractiveIndexPanel
import shared.SharedViewModel
import app.tools.ToolInputsPanel
import toolinputs.ToolMethod

class ToolResidualSugarFragment :
    BaseViewModelFragment<ToolResidualSugarInputItem, Project>() {

    override fun getTool(): Tool {
        return ResidualSugarTool
    }

    @Composable
    override fun ComposeView() {

        val tabs = ResidualSugarTool.getTabs()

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
                onTabSelected = { selectedTab = it },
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
                getViewModel().calculate(selectedTab)
            }

            ResetButton(onClick = {
                getViewModel().reset()
            })
        }
    }

    override fun getViewModel(): Project = viewModelHolder.value

    /**
     * viewModels scopes Project to this fragment. The lazy holder creates it on the first
     * getViewModel() call.
     */
    private val viewModelHolder = viewModels<Project>()
    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val settingsViewModelHolder = activityViewModels<SharedViewModel>()
}
