package app.tools.measure

import android.view.View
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
}
