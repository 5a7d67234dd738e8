package app.callbacks

import C0.h_2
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
import account.state.ScreenComposables
import app.brewing.project.RecipeState
import app.chooseproject.ChooseProjectActions
import app.chooseproject.ChooseProjectCallback
import app.chooseproject.ChooseProjectComposables
import app.di.StateAction
import app.fonts.AppFontWeights
import app.instrument.InstrumentScreenActions
import app.recipesheet.RecipeDetailSheet
import app.records.RecordSaver
import app.settings.AppConfig
import app.sizes.AppTextSizes
import app.compose.UiState
import app.ui.compose.Indicators
import app.ui.screens.InstrumentScreen
import app.ui2.RecipeSelectCallback
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.RecipesScreen
import com.jalrezo.masterapp.recipes.detail.RecipeDetailCallbackAdapter
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import app.bytes.H_2
import r0.Q3_2
import r0.r1_2

/**
 * Holds the bodies of several composable content lambdas; [branch] selects which one runs.
 */
class ComposeLambda(
    @JvmField val branch: Int,
    @JvmField val target: Any?,
    @JvmField val mutableState: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Always selects branch 8, which has no case of its own and runs the else branch.
     */
    constructor(mutableState: MutableState<*>, target: RecipeDetailFragment) : this(8, target, mutableState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // p2 must be the Composer in every branch, p1 is a scope or padding only where a branch
        // casts it, and p3 is never read.
        val composer = p2 as Composer
        // Any branch value other than 0 to 7 runs the else branch, so target and mutableState must
        // then hold a RecipeDetailFragment and a state of RecipeState.
        when (branch) {
            0 -> {
                // The state must hold a List, or the cast throws ClassCastException.
                val devices = (mutableState as MutableState<*>).value as List<*>
                (target as ManageDevicesComposeFragment).DevicesList(devices, null, composer, 0)
            }

            1 -> {
                (p1 as RowScope)
                val name = target as String
                // weight is only reachable with RowScope as receiver, which is why p1 has to be a
                // RowScope here.
                val modifier = with(p1) { Modifier.weight(1.0f) }
                Q3_2.b(name, modifier, 0L,
                    AppTextSizes.buttonText, null,
                    AppFontWeights.buttonText, 0L, null, TextAlign.Start, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130484
                )
                val uiState = mutableState as MutableState<*>
                // The indicator is emitted only while loading, after the name, so it follows the
                // text in the row.
                if ((uiState.value as UiState).isLoading) {
                    Indicators.LoadingIndicator(0, 1, null, composer)
                }
            }

            2 -> {
                composer.startReplaceGroup(-41595439)
                val onConfirm = target as () -> Unit
                val showDeleteProjectDialog = mutableState as MutableState<*>
                // The action is built once and reused across recompositions until onConfirm
                // changes by equality.
                val shouldShowDialog = composer.cache(composer.changed(onConfirm)) {
                    ResetDialogAction(onConfirm, showDeleteProjectDialog, 0)
                }
                composer.endReplaceGroup()
                AccountMenu.ResetMenuItem(shouldShowDialog, composer, 0)
            }

            3 -> {
                (p1 as PaddingValues)
                val modifier = Modifier.padding(p1)
                composer.startReplaceGroup(439723989)
                val onRecipeClick = mutableState as (Any?) -> Unit
                val recipeSelectCallback = composer.cache(composer.changed(onRecipeClick)) {
                    RecipeSelectCallback(onRecipeClick, 6)
                }
                composer.endReplaceGroup()
                RecipesScreen(modifier, null, false, target as () -> Unit,
                    recipeSelectCallback, composer, 384, 2)
            }

            4 -> {
                (p1 as PaddingValues)
                val fragment = target as ChooseProjectFragment
                val viewModel = fragment.viewModel
                val modifier = Modifier.padding(p1)
                composer.startReplaceGroup(1801326438)
                // changedInstance compares by identity, so a new fragment instance rebuilds all
                // three callbacks.
                val chooseProjectCallback = composer.cache(composer.changedInstance(fragment)) {
                    ChooseProjectCallback(fragment, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1801337169)
                val chooseProjectActions = composer.cache(composer.changedInstance(fragment)) {
                    ChooseProjectActions(fragment, 1)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1801343138)
                val chooseProjectCallback2 = composer.cache(composer.changedInstance(fragment)) {
                    ChooseProjectCallback(fragment, 1)
                }
                composer.endReplaceGroup()
                ScreenComposables.ProjectsScreen(viewModel, modifier, true,
                    mutableState as MutableState<*>,
                    chooseProjectCallback, chooseProjectActions, chooseProjectCallback2, composer,
                    3456, 0)
            }

            5 -> {
                val onAddProjectClick = mutableState as () -> Unit
                val onScanClick = target as () -> Unit
                // The conditional call sits inside its own replace group so toggling barcode
                // support keeps the following call's slots aligned.
                composer.startReplaceGroup(238088530)
                if (AppConfig.get().supportsBarcodeScanning) {
                    r1_2.a(onScanClick, null, false, null,
                        ChooseProjectComposables.scanButtonContent, composer, 196608, 30)
                }
                composer.endReplaceGroup()
                r1_2.a(onAddProjectClick, null, false, null,
                    ChooseProjectComposables.addButtonContent, composer, 196608, 30)
            }

            6 -> {
                val fragment = target as BatchDetailFragment
                val batchId = fragment.navArgs.batchId
                composer.startReplaceGroup(1923284780)
                val sheetState = mutableState as MutableState<*>
                val onEdit = composer.cache(composer.changedInstance(fragment)) {
                    RefractiveIndexMeasure37(15, fragment, sheetState)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1923291712)
                // With false as the invalid flag, this action is created on first composition and
                // never rebuilt, keeping the sheetState seen then.
                val onDone = composer.cache(false) { StateAction(sheetState, 25) }
                composer.endReplaceGroup()
                RecordSaver.SheetContent(batchId, onEdit, onDone, composer, 384)
            }

            7 -> {
                (p1 as PaddingValues)
                val type = target as InstrumentType
                val onDone = mutableState as () -> Unit
                val strings = H_2.m(composer, type.nameStringId)
                val modifier = Modifier.padding(p1)
                composer.startReplaceGroup(781266033)
                // Rebuilt when either the type or its resolved strings change, so a locale change
                // reaches the click handler.
                val onMeasurementTypeClick = composer.cache(composer.changed(type) or composer.changed(strings)) {
                    RefractiveIndexMeasure37(17, type, strings)
                }
                composer.endReplaceGroup()
                val composable = InstrumentScreenActions(onDone)
                val content = h_2.b(-1405248603, composable, composer)
                InstrumentScreen.Content(modifier, onMeasurementTypeClick, content, composer, 384)
            }

            else -> {
                val recipeState = (mutableState as MutableState<*>).value as RecipeState
                // Each cache call stays inside its own start and end replace group pair, and an
                // unpaired start would corrupt the composition's slot table.
                composer.startReplaceGroup(-2146014126)
                val fragment = target as RecipeDetailFragment
                val onTimerEvent = composer.cache(composer.changedInstance(fragment)) {
                    RecipeDetailCallbackAdapter(fragment, 3)
                }
                composer.endReplaceGroup()
                RecipeDetailSheet.SheetContent(recipeState, onTimerEvent, composer, 0, 0)
            }
        }
    }
}
