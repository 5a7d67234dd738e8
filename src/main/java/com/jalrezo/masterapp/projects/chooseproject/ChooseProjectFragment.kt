/*
 * Shows a bottom-sheet project chooser in Compose and hands the chosen project back to the
 * previous destination. When the screen is composed, the navigation arguments set the view model's
 * measure-type filter. The top bar shows the project count observed from the view model, and a
 * boolean state is shared between the top bar and the body content. selectProject returns the
 * result through FragmentNavigator and then dismisses the sheet.
 */
package com.jalrezo.masterapp.projects.chooseproject

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import android.view.View
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.batches.ProjectListViewModel
import app.callbacks.ComposeLambda
import androidx.compose.runtime.currentComposer
import app.chooseproject.ChooseProjectFragmentArgs
import app.chooseproject.ChooseProjectFragmentBase
import app.chooseproject.ChooseProjectTopBar
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.UUID
import app.navigation.FragmentNavigator
import numberparse.NumberParser

class ChooseProjectFragment : ChooseProjectFragmentBase<ProjectListViewModel>() {

    private val viewModelLazy = viewModels<ProjectListViewModel>()

    private val argsLazy = navArgs<ChooseProjectFragmentArgs>()
    /**
     * navArgs reads the fragment's arguments bundle the first time this is accessed and keeps the
     * parsed result after that.
     */
    val args: ChooseProjectFragmentArgs get() = argsLazy.value

    override val viewModel: ProjectListViewModel get() = viewModelLazy.value

    override fun onBehavior(behavior: BottomSheetBehavior<View>) {
        super.onBehavior(behavior)
        // This runs after the base setup, so its value overrides whatever the base sets, and the
        // user cannot drag the sheet closed.
        behavior.isDraggable = false
    }

    @Composable
    override fun ComposeView() {
        val projectCount = viewModel.projectCountObserver.observeAsState()
        // Remembered in this composition and passed to both the top bar and the body, so a change
        // made by one is seen by the other on recomposition.
        val projectsObserver = remember { mutableStateOf(false) }

        // The effect is keyed on the measure type, so the filter is written on the first
        // composition and again only if that argument changes, not on every recomposition.
        LaunchedEffect(args.measureType) { viewModel.measureTypeFilter.value = args.measureType }

        // The Scaffold passes its inner padding to the body content so the content is laid out
        // clear of the top bar.
        Scaffold(
            topBar = {
                ChooseProjectTopBar(viewModel, projectCount.value, projectsObserver)
            },
            containerColor = colorResource(R.color.backgroundScreen)
        ) { padding ->
            ComposeLambda(4, this, projectsObserver).invoke(padding, currentComposer, 0)
        }
    }

    fun isFullScreen() = false

    companion object {
        /**
         * Example: identifier "A1" sends a bundle with the id as a string, "A1" and
         * measureType.toString() under "projectBundle". A null or "" identifier sends the UUID
         * object itself under "projectId".
         */
        @JvmStatic
        fun selectProject(fragment: ChooseProjectFragment, projectId: UUID, measureType: MeasureType) {
            // With a valid identifier the caller gets project, identifier and measure type together
            if (!fragment.args.identifier.isNullOrEmpty()) {
                val bundle = bundleOf(
                    "projectId" to projectId.toString(),
                    "identifier" to fragment.args.identifier,
                    "measureType" to measureType.toString()
                )
                FragmentNavigator.navigateBack(fragment, "projectBundle", bundle)
            } else {
                // Without an identifier, only the UUID is returned, under a different key.
                FragmentNavigator.navigateBack(fragment, "projectId", projectId)
            }
            // Both branches reach this line, so the sheet is dismissed only after the result has
            // been handed back.
            fragment.dismiss()
        }
    }
}
