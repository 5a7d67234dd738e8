package app.tools.measure

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.input.InputItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.devicestate.ScreenLambda
import toolkit.ToolTab
import app.navigation.fragment.navController
import app.navigation.observeNavigationResult
import app.ui.compose.SortDialogHost
import com.jalrezo.masterapp.ChooseProjectDialogAction
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.definitions.Tool
import app.tools.ImportableTool

/*
 * Abstrakte Superklasse für Tools
 */
abstract class BaseToolFragment<ToolInput, VM: ToolViewModel>: SortDialogHost<VM>() where ToolInput : Enum<ToolInput>, ToolInput : ImportableTool {
    companion object {
        @JvmField
        val DEFAULT_KIND = 0
    }

    abstract val tool: Tool<*, *>

    /** The tools' view models come from the graph, as Hilt's generated fragment base hands them out. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun setupUI(view: View) {
        // Each result key gets its own handler: "projectBundle" uses kind 0, "recordingId" uses
        // kind 1.
        observeNavigationResult(tool.navigation, "projectBundle", ToolBundleHandler(this, DEFAULT_KIND))
        observeNavigationResult(tool.navigation, "recordingId", ToolBundleHandler(this, 1))
    }

    fun openMeasure(inputItem: ToolInput) {
        // Tools without an importable unit open the chooser with MeasureType.none; the enum name
        // goes along as the identifier.
        navController().navigate(ChooseProjectDialogAction(inputItem.importableUnit?.measureType ?: MeasureType.none, true, inputItem.name))
    }

    /** One input, its text kept in [viewModel]'s value cache; an input with an importable unit offers to import a measured value. */
    @Composable
    fun ToolInputField(item: ToolInput, viewModel: VM) {
        @Suppress("UNCHECKED_CAST")
        InputItem(item, viewModel) { openMeasure(it as ToolInput) }
    }

    /**
     * The rows of [tab]'s inputs, each a field of [viewModel]'s value cache, then the tab's description, if it has
     * one: the first commit's `app/devicestate/ScreenLambda` kind 3 (an input with an importable unit offers to
     * import a measured value, [openMeasure]). [showDialog] is the screen's; the description is shown in the list.
     */
    fun LazyListScope.toolInputsPanel(tab: ToolTab, viewModel: VM, showDialog: MutableState<Boolean>) {
        @Suppress("UNCHECKED_CAST")
        ScreenLambda(mutableStateOf(tab), viewModel, { item: Any? -> openMeasure(item as ToolInput) }, 3).invoke(this)
    }

    /** Reset: every input of the tool emptied. */
    fun onReset() {
        viewModel.valueCache.clear()
    }
}
