/*
 * Renders one of several pieces of Compose UI, chosen by branch, for a fragment or screen whose
 * object arrives in target and whose state or handler arrives in mutableState. The second call
 * argument is cast to the Composer in every branch, the first is read as RowScope or PaddingValues
 * in some branches, and the third is never read. Callback objects are built inside composer.cache,
 * each wrapped in its own replace group, so the same instance is reused across recompositions
 * until its key reports a change. A branch value outside 0 to 7 runs the recipe detail case.
 */
package app.callbacks

import account.AccountMenu
import account.ResetDialogAction
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.batches.BatchesScreen
import app.brewing.project.RecipeState
import app.chooseproject.ChooseProjectActions
import app.chooseproject.ChooseProjectCallback
import app.chooseproject.ChooseProjectComposables
import app.di.StateAction
import app.instrument.InstrumentScreenActions
import app.recipesheet.RecipeDetailSheet
import app.records.RecordSaver
import app.compose.UiState
import app.compose.invokeComposable
import app.ui2.LoadingIndicator
import app.ui2.TextWeight
import theme.TextSizes
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.enums.JalreZoApp
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.screens.InstrumentScreen
import app.ui2.RecipeSelectCallback
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.RecipesScreen
import com.jalrezo.masterapp.recipes.detail.RecipeDetailCallbackAdapter
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * Holds the bodies of several composable content lambdas; [branch] selects which one runs.
 */
class ComposeLambda(
    @JvmField val branch: Int,
    @JvmField val target: Any?,
    @JvmField val mutableState: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Fixes branch to 8, which matches no numbered case and so runs the else branch. The arguments
     * come in the reverse order of the primary constructor's last two.
     */
    constructor(mutableState: MutableState<*>, target: RecipeDetailFragment) : this(8, target, mutableState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Each branch depends on this cast; a non-Composer second argument throws
        // ClassCastException before any UI is emitted.
        val composer = p2 as Composer
        when (branch) {
            0 -> {
                // The device list is taken from the state's value each time this runs, so it
                // always matches the current state.
                val devices = (mutableState as MutableState<*>).value as List<*>
                invokeComposable(composer) { (target as ManageDevicesComposeFragment).showDeviceList(devices, Modifier) }
            }

            1 -> {
                (p1 as RowScope)
                val name = target as String
                // weight is only available inside RowScope, hence with(p1); the text takes the
                // row's leftover width, with the indicator after it.
                val modifier = with(p1) { Modifier.weight(1.0f) }
                invokeComposable(composer) {
                    Text(name, modifier, fontSize = TextSizes.button, fontWeight = TextWeight.semiBold.fontWeight, textAlign = TextAlign.Start)
                }
                val uiState = mutableState as MutableState<*>
                // The loading indicator is emitted only while the UiState reports isLoading;
                // otherwise the row holds just the text.
                if ((uiState.value as UiState).isLoading) {
                    invokeComposable(composer) { LoadingIndicator() }
                }
            }

            2 -> {
                composer.startReplaceGroup(-41595439)
                val onConfirm = target as () -> Unit
                val showDeleteProjectDialog = mutableState as MutableState<*>
                // Only onConfirm is compared, by equality. A new onConfirm rebuilds the
                // ResetDialogAction, while a different state object with the same onConfirm keeps
                // the cached one.
                val shouldShowDialog: ResetDialogAction = composer.cache(composer.changed(onConfirm)) {
                    ResetDialogAction(onConfirm, showDeleteProjectDialog, 0)
                }
                composer.endReplaceGroup()
                // The cached action is handed to the menu item as a plain no-argument function.
                invokeComposable(composer) { AccountMenu.ResetMenuItem(shouldShowDialog as () -> Unit) }
            }

            3 -> {
                (p1 as PaddingValues)
                val modifier = Modifier.padding(p1)
                composer.startReplaceGroup(439723989)
                // In this branch mutableState carries the recipe click handler, not a state, and
                // target carries the create handler.
                val onRecipeClick = mutableState as (Any?) -> Unit
                val recipeSelectCallback: RecipeSelectCallback = composer.cache(composer.changed(onRecipeClick)) {
                    RecipeSelectCallback(onRecipeClick, 6)
                }
                composer.endReplaceGroup()
                invokeComposable(composer) { RecipesScreen(modifier, showMenu = false, onOnCreateClicked = target as () -> Unit,
                    onRecipeClicked = recipeSelectCallback) }
            }

            4 -> {
                (p1 as PaddingValues)
                val fragment = target as ChooseProjectFragment
                val viewModel = fragment.viewModel
                val modifier = Modifier.padding(p1)
                composer.startReplaceGroup(1801326438)
                // Each of the three callbacks is keyed on changedInstance, so it is rebuilt only
                // when a different fragment instance is passed. The separate replace groups keep
                // each cached value in its own slot.
                val chooseProjectCallback: ChooseProjectCallback = composer.cache(composer.changedInstance(fragment)) {
                    ChooseProjectCallback(fragment, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1801337169)
                val chooseProjectActions: ChooseProjectActions = composer.cache(composer.changedInstance(fragment)) {
                    ChooseProjectActions(fragment, 1)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1801343138)
                val chooseProjectCallback2: ChooseProjectCallback = composer.cache(composer.changedInstance(fragment)) {
                    ChooseProjectCallback(fragment, 1)
                }
                composer.endReplaceGroup()
                // The screen receives the fragment's viewModel, the padded modifier, the flag true
                // and mutableState as a MutableState<Boolean>, along with the three cached
                // callbacks.
                invokeComposable(composer) { BatchesScreen(viewModel, modifier, true,
                    mutableState as MutableState<Boolean>,
                    chooseProjectCallback, chooseProjectActions as () -> Unit, chooseProjectCallback2) }
            }

            5 -> {
                val onAddProjectClick = mutableState as () -> Unit
                val onScanClick = target as () -> Unit
                composer.startReplaceGroup(238088530)
                // The scan button appears only when the current app supports barcode scanning. The
                // surrounding replace group keeps the slots that follow in the same positions
                // whether or not the button is emitted.
                if (JalreZoApp.currentApp.supportsBarcodeScanning) {
                    // The icon content is the lambda stored in ChooseProjectComposables, called
                    // with the current composer and 0.
                    invokeComposable(composer) { IconButton(onScanClick) { (ChooseProjectComposables.scanBarcodeLambda as Any as (Composer, Int) -> Any?)(currentComposer, 0) } }
                }
                composer.endReplaceGroup()
                invokeComposable(composer) { IconButton(onAddProjectClick) { (ChooseProjectComposables.addLambda as Any as (Composer, Int) -> Any?)(currentComposer, 0) } }
            }

            6 -> {
                val fragment = target as BatchDetailFragment
                // The batch id is read from the fragment's nav args on every invocation, not
                // cached.
                val batchId = fragment.navArgs.projectId
                composer.startReplaceGroup(1923284780)
                val sheetState = mutableState as MutableState<*>
                // Rebuilt only for a new fragment instance; sheetState is captured but not part of
                // the key.
                val onEdit: RefractiveIndexMeasure37 = composer.cache(composer.changedInstance(fragment)) {
                    RefractiveIndexMeasure37(15, fragment, sheetState)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1923291712)
                // Passing false means the cache is never invalidated, so the StateAction is
                // created on first composition and reused afterwards.
                val onDone: StateAction = composer.cache(false) { StateAction(sheetState, 25) }
                composer.endReplaceGroup()
                invokeComposable(composer) { RecordSaver.SheetContent(batchId, onEdit, onDone) }
            }

            7 -> {
                (p1 as PaddingValues)
                val type = target as InstrumentType
                val onDone = mutableState as () -> Unit
                var strings = ""
                // strings receives the localized name of the instrument type here, before it is
                // used as a cache key below.
                invokeComposable(composer) { strings = stringResource(type.nameStringId) }
                val modifier = Modifier.padding(p1)
                composer.startReplaceGroup(781266033)
                // `or` rather than `||` makes both changed calls run every time, so each stores
                // its current value and the next comparison stays in step. For example, a new type
                // with the same name still rebuilds the callback.
                val onMeasurementTypeClick: RefractiveIndexMeasure37 = composer.cache(composer.changed(type) or composer.changed(strings)) {
                    RefractiveIndexMeasure37(17, type, strings)
                }
                composer.endReplaceGroup()
                // A new InstrumentScreenActions is created on each invocation.
                // rememberComposableLambda then wraps it under a fixed key for the screen's
                // content slot.
                val composable = InstrumentScreenActions(onDone)
                invokeComposable(composer) {
                    val content = rememberComposableLambda(-1405248603, true, composable)
                    InstrumentScreen.Content(modifier, onMeasurementTypeClick as LazyListScope.() -> Unit) { content.invoke(currentComposer, 0) }
                }
            }

            else -> {
                // The recipe state is read when this branch runs, and the branch serves both
                // branch 8 and any other unmatched value.
                val recipeState = (mutableState as MutableState<*>).value as RecipeState
                composer.startReplaceGroup(-2146014126)
                val fragment = target as RecipeDetailFragment
                val onTimerEvent: RecipeDetailCallbackAdapter = composer.cache(composer.changedInstance(fragment)) {
                    RecipeDetailCallbackAdapter(fragment, 3)
                }
                composer.endReplaceGroup()
                // The cached adapter is passed as the sheet's handler taking a Recipe.
                invokeComposable(composer) { RecipeDetailSheet.SheetContent(recipeState, onTimerEvent as (app.brewing.project.Recipe) -> Unit) }
            }
        }
    }
}
