/*
 * Renders the input screen of the refractometer brix correction tool as a Compose column: a tab
 * row, a scrolling input panel, a Done button and a Reset button. The selected tab and a dialog
 * flag live in remembered state and are handed to the input panel, which draws the inputs of that
 * tab from the fragment-scoped view model. Done is enabled only while the cached brix entry parses
 * as a number. Pressing it hands the selected-tab state, the fragment and the context to an
 * ActionLambda.
 */
package com.jalrezo.masterapp.tools.items.refractometer_brix_correction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.RefractometerBrixCorrectionTool
import com.jalrezo.masterapp.tools.definitions.Tool

import app.ui2.Dimens
import numberparse.NumberParser
import app.recording.RecordingValueStore
import toolbuttons.Done
import com.jalrezo.masterapp.projects.recordings.composables.ResetButton
import toolkit.Project
import toolkit.ToolInputsPanelTabs
import app.tools.measure.BaseToolFragment
import tools.ToolsViewModel as GravityReading
import app.promotion.ActionLambda

class ToolRefractometerBrixCorrectionFragment :
  BaseToolFragment<ToolRefractometerBrixCorrectionInputItem, GravityReading>() {
  /**
   * RefractometerBrixCorrectionTool also supplies the tabs the screen reads below.
   */
  override val tool: Tool<*, *>
    get() = RefractometerBrixCorrectionTool
  /**
   * Fragment-scoped, so the fragment's own view model store owns it; it backs the viewModel
   * property.
   */
  val viewModelLazy: Lazy<GravityReading> = viewModels()
  /**
   * Activity-scoped, so fragments of the same activity get the same instance.
   */
  val sharedViewModelLazy: Lazy<RecordingValueStore> = activityViewModels()

  companion object {
    /** The tab the screen starts at (the first of RefractometerBrixCorrectionTool.tabs). */
    const val INITIAL_TAB_INDEX = 0
  }

  @Composable
  override fun ComposeView() {
    // Starts on the first tab; first() throws if the tool has no tabs.
    val selectedTab = remember { mutableStateOf<Project>(RefractometerBrixCorrectionTool.tabs.first()) }
    // Given to the input panel, which can open a dialog through it.
    val showDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.measureBackground))
        .padding(Dimens.padding),
      verticalArrangement = Arrangement.spacedBy(Dimens.padding),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // With a single tab there is nothing to switch, so no tab row is drawn.
      if (RefractometerBrixCorrectionTool.tabs.size > 1)
        ToolInputsPanelTabs(
          selectedTab = selectedTab.value,
          tabs = RefractometerBrixCorrectionTool.tabs,
          onTabSelect = { tab ->
            selectedTab.value = tab
          }
        )

      // imePadding keeps the inputs above the soft keyboard while typing.
      LazyColumn(
        modifier = Modifier
          .fillMaxWidth()
          .imePadding(),
        verticalArrangement = Arrangement.spacedBy(Dimens.padding)
      ) {
        toolInputsPanel(
          tab = selectedTab.value,
          viewModel = viewModel,
          showDialog = showDialog
        )
      }

      // Recomputed on each recomposition; only the brix entry is checked, so the other inputs may
      // still be blank when Done is enabled.
      val enabled = NumberParser.isValidNumber(
        viewModel.valueCache[ToolRefractometerBrixCorrectionInputItem.brix]
      )

      // The state holder itself is passed, not its current value.
      Done(
        enabled = enabled,
        doneCallback = ActionLambda(selectedTab, this@ToolRefractometerBrixCorrectionFragment, context)::invoke
      )

      // onReset comes from BaseToolFragment.
      ResetButton(
        onClick = {
          onReset()
        }
      )
    }
  }

  /**
   * Each read goes through the lazy delegate; the first read creates the view model.
   */
  override val viewModel: GravityReading get() = viewModelLazy.value
}
