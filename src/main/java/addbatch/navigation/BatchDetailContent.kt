/*
 * Holds one of two sets of captured state and renders it as composable content when invoked. The
 * constructor used sets kind, and only that kind's fields are filled; the others stay null and are
 * dereferenced with !! only inside the matching branch. Kind 0 reads the route's project id and
 * the current title, description, recipe and device values, remembers five click handlers keyed on
 * the objects they capture, and passes everything to MeasureSetupScreen. Kind 1 shows a loading
 * indicator until the loaded flag is true. It then lays out a scrollable column of project
 * sections, each shown or hidden by the measurements, the project state and measure type, the
 * app's feature flags and two dialog flags.
 */
package addbatch.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.promotion.ActionLambda as BatchNavigationAction
import app.brewing.project.Device2
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.di.StateAction
import app.emptystate.EmptyStateHeader
import app.fermentation.FermentationControls
import app.navigation.NavControllerAction
import app.ui2.Dimens
import com.jalrezo.masterapp.account.devices.LoadingIndicator
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import java.util.UUID

/**
 * Composable content with two uses: kind 0 renders the measure setup destination,
 * kind 1 renders the batch detail body once its content has been loaded.
 */
class BatchDetailContent {
    /**
     * Set once by the constructor and never changed; invoke treats 0 as the setup destination and
     * any other value as the detail body.
     */
    private val kind: Int

    // kind 0: measure setup destination
    private var measureType: MeasureType? = null
    private var navController: NavController? = null
    /**
     * Compared with composer.changed when deciding whether two of the remembered handlers must be
     * rebuilt.
     */
    private var selectionState: MutableState<*>? = null
    /**
     * May be null; the batch handler captures it, and its identity is one of that handler's
     * remember keys.
     */
    private var batchId: UUID? = null
    /**
     * Passed straight through as onCloseClicked after a cast to (Boolean) -> Unit, so it must
     * accept a Boolean.
     */
    private var onSelectRecipe: Function1<*, *>? = null
    private var titleText: MutableState<String>? = null
    private var descriptionText: MutableState<String>? = null
    private var recipeState: MutableState<Recipe?>? = null
    private var deviceState: MutableState<Device2?>? = null

    // kind 1: batch detail body
    private var scrollEnabled: MutableState<Boolean>? = null
    private var projectState: MutableState<ProjectWithData?>? = null
    private var fragment: BatchDetailFragment? = null
    /**
     * Shared by FermentationControls and the ABV dialog; the dialog is composed only while this is
     * true.
     */
    private var primaryDialogVisible: MutableState<Boolean>? = null
    private var secondaryDialogVisible: MutableState<Boolean>? = null
    /**
     * Read only once, when it is handed to MeasurementsSection.
     */
    private var optionState: MutableState<*>? = null
    private var projectRecipe: MutableState<RecipeState?>? = null
    private var projectDevice: MutableState<Device2?>? = null
    /**
     * Never read directly; it is captured by the StateAction handlers given to DeviceSection.
     */
    private var deviceRequestState: MutableState<*>? = null

    /**
     * Builds the setup-destination variant; the detail-body fields stay null.
     */
    constructor(
        measureType: MeasureType,
        navController: NavController,
        selectionState: MutableState<*>,
        batchId: UUID?,
        onSelectRecipe: Function1<*, *>,
        titleText: MutableState<String>,
        descriptionText: MutableState<String>,
        recipeState: MutableState<Recipe?>,
        deviceState: MutableState<Device2?>
    ) {
        kind = 0
        this.measureType = measureType
        this.navController = navController
        this.selectionState = selectionState
        this.batchId = batchId
        this.onSelectRecipe = onSelectRecipe
        this.titleText = titleText
        this.descriptionText = descriptionText
        this.recipeState = recipeState
        this.deviceState = deviceState
    }

    /**
     * Builds the detail-body variant; the setup fields stay null, so this instance must never
     * reach branch 0.
     */
    constructor(
        scrollEnabled: MutableState<Boolean>,
        projectState: MutableState<ProjectWithData?>,
        fragment: BatchDetailFragment,
        primaryDialogVisible: MutableState<Boolean>,
        secondaryDialogVisible: MutableState<Boolean>,
        optionState: MutableState<*>,
        projectRecipe: MutableState<RecipeState?>,
        projectDevice: MutableState<Device2?>,
        deviceRequestState: MutableState<*>
    ) {
        kind = 1
        this.scrollEnabled = scrollEnabled
        this.projectState = projectState
        this.fragment = fragment
        this.primaryDialogVisible = primaryDialogVisible
        this.secondaryDialogVisible = secondaryDialogVisible
        this.optionState = optionState
        this.projectRecipe = projectRecipe
        this.projectDevice = projectDevice
        this.deviceRequestState = deviceRequestState
    }

    /**
     * For kind 0, argument is the NavBackStackEntry. For kind 1 it is the loaded flag (a composable in place of the
     * decompiled restart body, whose layout-node internals the compiler refuses; its remembered callbacks keep their
     * composer calls).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any?, argument: Any?) {
        // scope is not read in either branch. argument is cast according to kind, so passing the
        // wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val backStackEntry = argument as NavBackStackEntry
                val composer = currentComposer
                // A null projectId gives a null id, while a string that is not a UUID makes
                // fromString throw IllegalArgumentException.
                val enteredId = backStackEntry.toRoute<AddBatch>().projectId?.let(UUID::fromString)
                val titleText = titleText!!
                // These state values are read in the composable body, so a change to the title,
                // description, recipe or device recomposes this content.
                val titleVal = titleText.value
                val descriptionVal = descriptionText!!.value
                val recipeVal = recipeState!!.value
                val deviceState = deviceState!!
                val deviceVal = deviceState.value
                val nc = navController!!
                val selectionState = selectionState!!

                // Each handler has its own replace group, so its remembered slot is found by
                // position. It is rebuilt only when a captured object changes; otherwise the same
                // instance is reused.
                composer.startReplaceGroup(-1617753557)
                val titleChanged = composer.changedInstance(nc)
                var onTitleClick = composer.rememberedValue()
                if (titleChanged || onTitleClick === Composer.Empty) {
                    onTitleClick = NavigationLambda(nc, titleText, 0)
                    composer.updateRememberedValue(onTitleClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1617749584)
                // Uses or rather than || so both changed calls always run; every key must be
                // recorded on each pass or later slot reads would shift.
                val selectionChanged = composer.changed(selectionState) or composer.changedInstance(nc)
                var onSelectionClick = composer.rememberedValue()
                if (selectionChanged || onSelectionClick === Composer.Empty) {
                    onSelectionClick = NavigationLambda(nc, selectionState, 1)
                    composer.updateRememberedValue(onSelectionClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1617739432)
                val navigationChanged = composer.changedInstance(nc)
                var onNavigateClick = composer.rememberedValue()
                if (navigationChanged || onNavigateClick === Composer.Empty) {
                    onNavigateClick = NavControllerAction(nc, 13)
                    composer.updateRememberedValue(onNavigateClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1617734738)
                val uuid = batchId
                // Keyed on the selection state, the controller and batchId, so a new batch id,
                // including a change to or from null, builds a fresh handler.
                val batchChanged = composer.changed(selectionState) or composer.changedInstance(nc) or
                    composer.changedInstance(uuid)
                var onBatchClick = composer.rememberedValue()
                if (batchChanged || onBatchClick === Composer.Empty) {
                    onBatchClick = BatchNavigationAction(nc, uuid, selectionState)
                    composer.updateRememberedValue(onBatchClick)
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1617723782)
                // Has no keys, so the first handler built for deviceState is kept for the life of
                // this slot, even if a different state object is passed later.
                var onDeviceClick = composer.rememberedValue()
                if (onDeviceClick === Composer.Empty) {
                    onDeviceClick = StateAction(deviceState, 14)
                    composer.updateRememberedValue(onDeviceClick)
                }
                composer.endReplaceGroup()

                // The remembered values are typed Any?, so each is cast to its parameter type
                // here, and a mismatch throws at this call.
                MeasureSetupScreen(
                    enteredId,
                    measureType,
                    titleVal,
                    recipeVal,
                    descriptionVal,
                    deviceVal,
                    onChooseStyleIconClicked = onTitleClick as () -> Unit,
                    onPickRecipeClicked = onSelectionClick as () -> Unit,
                    onOpenBarcodeScannerClicked = onNavigateClick as () -> Unit,
                    onAssociateInstrumentClicked = onBatchClick as () -> Unit,
                    onRemoveInstrumentClicked = onDeviceClick as () -> Unit,
                    onCloseClicked = onSelectRecipe as (Boolean) -> Unit
                )
            }

            else -> {
                // The loading and loaded branches use different group keys, so flipping the flag
                // replaces one subtree with the other.
                val isLoaded = argument as Boolean
                val composer = currentComposer
                if (!isLoaded) {
                    composer.startReplaceGroup(1923157711)
                    LoadingIndicator()
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-511493668)
                    // scrollEnabled is the enabled flag for verticalScroll; setting it false stops
                    // scrolling but keeps the remembered position.
                    val modifier = Modifier
                        .verticalScroll(rememberScrollState(), scrollEnabled!!.value)
                        .fillMaxWidth()
                        .padding(vertical = Dimens.screenPadding)
                    // Children are spaced by Dimens.itemSpacing and centred horizontally, and
                    // every section below is composed inside this column.
                    Column(modifier, Arrangement.spacedBy(Dimens.itemSpacing), Alignment.CenterHorizontally) {

                    val projectState = projectState!!
                    // A null project or null or empty data selects the empty-state branch.
                    val measurements = projectState.value?.data
                    val fragment = fragment!!
                    val primaryDialogVisible = primaryDialogVisible!!
                    val secondaryDialogVisible = secondaryDialogVisible!!
                    val projectDevice = projectDevice!!
                    val deviceRequestState = deviceRequestState!!

                    if (measurements != null && !measurements.isEmpty()) {
                        composer.startReplaceGroup(485637378)
                        composer.startReplaceGroup(-1923996978)
                        // The completed-project component is shown only when the project state
                        // equals ProjectState.completed, and it sits above the overview.
                        if (projectState.value?.project?.state == ProjectState.completed) {
                            fragment.CompId(projectState)
                        }
                        composer.endReplaceGroup()

                        composer.startReplaceGroup(-1923989785)
                        // Shown only when the current app supports fermentation; it gets both
                        // dialog flags that control the dialogs composed at the end.
                        if (JalreZoApp.currentApp.supportsFermentation) {
                            FermentationControls(
                                null,
                                projectState,
                                primaryDialogVisible,
                                secondaryDialogVisible
                            )
                        }
                        composer.endReplaceGroup()

                        fragment.CompOverview(fragment.viewModel, projectState.value)

                        composer.startReplaceGroup(-1923968971)
                        val project = projectState.value
                        // The device section needs a loaded project whose measure type is in
                        // connectableMeasureTypes; a null project hides it.
                        if (project != null && project.project.measureType in MeasureType.connectableMeasureTypes) {
                            val device = projectDevice.value
                            composer.startReplaceGroup(-1923964758)
                            var onDeviceClick = composer.rememberedValue()
                            if (onDeviceClick === Composer.Empty) {
                                onDeviceClick = StateAction(deviceRequestState, 24)
                                composer.updateRememberedValue(onDeviceClick)
                            }
                            composer.endReplaceGroup()
                            fragment.DeviceSection(device, onDeviceClick as () -> Unit)
                        }
                        composer.endReplaceGroup()

                        val device = projectDevice.value
                        // The device is read again here because the one above exists only for
                        // connectable types.
                        fragment.MeasurementsSection(projectState, optionState!!, device)
                        composer.endReplaceGroup()
                    } else {
                        // The empty case shows a header and the empty measurements section, then
                        // the same device-section test as the filled case. It uses its own group
                        // keys, so each case keeps its own remembered handler.
                        composer.startReplaceGroup(485159916)
                        EmptyStateHeader()
                        fragment.EmptyMeasurementsSection()
                        val project = projectState.value
                        if (project != null && project.project.measureType in MeasureType.connectableMeasureTypes) {
                            val device = projectDevice.value
                            composer.startReplaceGroup(-1924004086)
                            var onDeviceClick = composer.rememberedValue()
                            if (onDeviceClick === Composer.Empty) {
                                onDeviceClick = StateAction(deviceRequestState, 23)
                                composer.updateRememberedValue(onDeviceClick)
                            }
                            composer.endReplaceGroup()
                            fragment.DeviceSection(device, onDeviceClick as () -> Unit)
                        }
                        composer.endReplaceGroup()
                    }

                    // The recipe card needs a recipe that is not marked deleted and an app that
                    // supports recipes; if any of these fails, nothing is drawn.
                    val recipe = projectRecipe!!.value
                    composer.startReplaceGroup(-1923954008)
                    if (recipe != null) {
                        composer.startReplaceGroup(-1923952302)
                        if (!recipe.recipe.isDeleted) {
                            if (JalreZoApp.currentApp.supportsRecipes) {
                                fragment.CompRecipe(recipe)
                            }
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-1923944372)
                    // Shown only when the app lists at least one ABV calculation method.
                    if (!JalreZoApp.currentApp.availableABVCalculationMethods.isEmpty()) {
                        fragment.AbvCalculationSection(projectState)
                    }
                    composer.endReplaceGroup()

                    // The notes, the add-reading button and the graph are composed whether or not
                    // measurements exist.
                    fragment.CompNotes(projectState)
                    fragment.CompAddReadingButton()
                    fragment.CompMeasurementGraph(projectState)

                    composer.startReplaceGroup(-1923931467)
                    // The dialogs come last, each composed only while its flag is true, and each
                    // receives that same state object.
                    if (primaryDialogVisible.value) {
                        fragment.CompAbvDialog(primaryDialogVisible, projectState)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(-1923926419)
                    if (secondaryDialogVisible.value) {
                        fragment.CompState(secondaryDialogVisible, projectState)
                    }
                    composer.endReplaceGroup()

                    }
                    // closes the loaded-content group
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
