/*
 * Packs many small callbacks into one function object: the integer kind picks a branch, and the
 * three constructor values are cast to whatever that branch needs. Each branch also casts its
 * single argument. It then does its work, such as launching a device sync, filling a lazy list,
 * registering navigation destinations, updating Compose state or navigating, and returns Unit. A
 * wrong kind or a wrongly typed constructor value is not caught at construction; it fails with a
 * ClassCastException only when invoke runs that branch. Kinds 0 through 11 have their own
 * branches, and any other kind falls through to the language-routes branch.
 */
package app.devicestate

import android.content.Context
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.acknowledgements.AcknowledgeItem
import addbatch.navigation.AddBatch
import app.brewing.project.ProjectWithData
import app.brewing.project.Recipe
import app.handler.ClickHandler
import app.input.DescriptionContainer
import app.input.InputItem
import toolkit.ToolTab as InputListState
import app.language.LanguageListRoute
import app.language.LanguageListScreen
import app.language.LanguageRoute
import app.language.LanguageScreen
import app.language.LanguageSelection
import app.settings.MeasurementType as Measure
import app.measure.MeasureItem
import app.measurement.model.InstrumentMeasurementObject
import app.navigation.destinations.MainDestinationContent
import app.navigation.destinations.MainScreen
import app.navigation.destinations.ScreenContainer
import app.navigation.destinations.StartDestination
import app.navigation.destinations.StartScreen
import app.recipe.ui.AddRecipeRoute
import app.tools.measure.ToolViewModel as RefractiveIndexMeasure
import app.setup.ConnectionChangeTypeDialog
import app.setup.ConnectionGateScreen
import animation.DeviceIngestionState
import app.setup.SetupActions
import app.setup.SetupStepItem
import app.tools.brix.BrixInput
import app.tools.brix.CorrectionInput
import app.tools.brix.CorrectionSwitch
import app.tools.brix.TemperatureInput
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.recordings.RecordingsViewModel2 as RecordingsViewModel
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionFragment
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.enums.EnumEntries

/**
 * Casts to generic types such as MutableState<Boolean> are unchecked, so a state holding the wrong
 * element type passes the cast and fails only later, where its value is used.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit, so callers get no result back; arg must have the type that the
     * chosen branch casts it to.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Does nothing when the permission result is false. When it is true, it clears the
            // pending-request flag, then in the model's scope reloads devices from the DAO, syncs
            // them with the loaded settings through the repository, and reads the DAO again after
            // the sync.
            0 -> {
                val hasPermission = arg as Boolean
                if (hasPermission) {
                    val permissionsHandler = primary as ClickHandler
                    permissionsHandler.requestPending.postValue(false)
                    val model = secondary as DeviceStateModel
                    val context = tertiary as Context
                    model.viewModelScope.launch {
                        // The compare-and-set loop re-reads the DAO and retries whenever another
                        // writer changed devices between the read and the set, so a stale snapshot
                        // never replaces a newer value.
                        while (true) {
                            val current = model.devices.value
                            val updated = model.settings.dao.getAll()
                            if (model.devices.compareAndSet(current, updated)) {
                                break
                            }
                        }
                        val allDevices = model.settings.loadSettings()
                        model.deviceRepository.syncDevices(context, allDevices)
                        // This second reload runs only after syncDevices has returned, so devices
                        // reflects the DAO state after the sync.
                        while (true) {
                            val current = model.devices.value
                            val updated = model.settings.dao.getAll()
                            if (model.devices.compareAndSet(current, updated)) {
                                break
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val screen = arg as LazyListScope
                val items = primary as EnumEntries<Measure>
                val selectedMeasures = secondary as MutableState<MutableSet<Measure>>
                val onMeasureSelected = tertiary as (Measure) -> Unit
                // Adds one MeasureItem row per measurement type. Each row is keyed by its enum
                // name, which is unique, so rows keep their identity across recompositions.
                screen.items(items, key = { it.name }) { item ->
                    MeasureItem(item, selectedMeasures, onMeasureSelected)
                }
                return Unit
            }
            2 -> {
                val recipe = arg as Recipe
                val editedRecipe = tertiary as MutableState<Recipe?>
                // Stores the chosen recipe in shared state before navigating, so the value is
                // already set when the add-batch destination opens.
                editedRecipe.value = recipe
                val addBatchRoute = secondary as AddBatch
                val navigationController = primary as NavController
                navigationController.navigate(addBatchRoute)
                return Unit
            }
            3 -> {
                val items = arg as LazyListScope
                val modeState = primary as MutableState<InputListState>
                val inputItems = modeState.value.inputItems
                val refractiveIndexMeasure = secondary as RefractiveIndexMeasure
                val settings = tertiary as (Any?) -> Unit
                // Adds one row per input item of the current tab, and all of these rows share one
                // content type.
                items.items(inputItems, contentType = { "inputItem" }) { item ->
                    InputItem(item, refractiveIndexMeasure, settings)
                }
                val descriptionTextResId = modeState.value.descriptionTextResId
                // The description row is added only when the current tab has a description
                // resource id; with null, the list ends after the inputs.
                if (descriptionTextResId != null) {
                    val descriptionTextResIdFinal = descriptionTextResId.toInt()
                    items.item(contentType = "descriptionContainer") {
                        DescriptionContainer(modeState, descriptionTextResIdFinal)
                    }
                }
                return Unit
            }
            4 -> {
                val items = arg as LazyListScope
                val configuration = primary as InstrumentType
                // The connection gate is always the first row, and it carries no step number.
                items.item { ConnectionGateScreen(configuration = configuration) }
                // Number of items placed before the setup steps
                var index = 0
                val unitConversionDescription = configuration.setupUnits
                val deviceIngestionState = secondary as MutableState<DeviceIngestionState>
                if (unitConversionDescription != null) {
                    // A unit already stored in the ingestion state wins. Without one, the first
                    // listed unit is used, and an empty units list would make first() throw.
                    val unit = deviceIngestionState.value.unit ?: unitConversionDescription.units.first()
                    index = index + 1
                    val onSetupNextClicked = tertiary as SetupActions
                    items.item { ConnectionChangeTypeDialog(index, configuration, unitConversionDescription, unit, onSetupNextClicked) }
                }
                val setupSteps = configuration.setupSteps(deviceIngestionState.value.urlFor(configuration.deviceType))
                // Step numbers continue after the optional dialog. With the dialog, index is 1, so
                // the dialog shows 1 and the steps show 2, 3 and so on; without it, the steps show
                // 1, 2 and so on. Keys come from each step's hash code, and lazy-list keys must be
                // unique, so no two steps may hash alike.
                items.items(setupSteps.size, key = { setupSteps[it].hashCode() }, contentType = { "setupStep" }) { position ->
                    SetupStepItem(index + position + 1, setupSteps[position])
                }
                return Unit
            }
            5 -> {
                val navGraphBuilder = arg as NavGraphBuilder
                val onLocaleChanged = primary as (Any?) -> Unit
                val navigationController = secondary as NavController
                val onBack = tertiary as () -> Unit
                // Registers the start destination and the main destination. The main screen fades
                // in and out for forward and back navigation alike.
                with(navGraphBuilder) {
                    composable<StartDestination> {
                        StartScreen(onLocaleChanged, navigationController, onBack)
                    }
                    composable<MainDestinationContent>(
                        enterTransition = { fadeIn() },
                        exitTransition = { fadeOut() },
                        popEnterTransition = { fadeIn() },
                        popExitTransition = { fadeOut() },
                    ) {
                        ScreenContainer {
                            MainScreen(navigationController, onBack)
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val measurement = arg as InstrumentMeasurementObject
                val viewModel = primary as RecordingsViewModel
                val project = secondary as ProjectWithData?
                if (project != null) {
                    val onFinished = tertiary as () -> Unit
                    // The launch uses viewModel.io as its dispatcher, so syncMeasurement runs
                    // there rather than on the scope's default dispatcher.
                    viewModel.viewModelScope.launch(viewModel.io) {
                        viewModel.syncMeasurement(measurement, project, onFinished)
                    }
                }

                return Unit
            }
            7 -> {
                val selectedDate = arg as Date
                val hasSelectedDate = primary as MutableState<Boolean>
                val dateSelected = secondary as MutableState<Date>
                val dismiss = tertiary as () -> Unit
                // The flag is cleared and the date stored before dismiss runs, so anything the
                // dismiss callback triggers already sees both new values.
                hasSelectedDate.value = false
                dateSelected.value = selectedDate
                dismiss()
                return Unit
            }
            8 -> {
                val items = arg as LazyListScope
                val fragment = secondary as ToolRefractometerBrixCorrectionFragment
                items.item(contentType = "input") { BrixInput(fragment) }
                items.item(contentType = "input") { TemperatureInput(fragment) }
                val isFahrenheit = primary as MutableState<Boolean>
                items.item(contentType = "switch") { CorrectionSwitch(isFahrenheit) }
                // The correction row exists only while isFahrenheit is true. Because the value is
                // read while the list is built, a change to it rebuilds the list, which adds or
                // removes the row.
                if (isFahrenheit.value) {
                    val correctionState = tertiary as MutableState<Boolean>
                    items.item(contentType = "input") { CorrectionInput(correctionState, fragment) }
                }
                return Unit
            }
            9 -> {
                val instance = arg as Style
                val clickAction = secondary as MutableState<Style>
                val addRecipeRoute = tertiary as MutableState<AddRecipeRoute>
                // The chosen style is stored before navigating so the next screen can read it. The
                // route is read from state at click time, not when the lambda was built.
                clickAction.value = instance
                val route = addRecipeRoute.value
                val repository = primary as NavController
                repository.navigate(route)
                return Unit
            }
            10 -> {
                val items = arg as LazyListScope
                val acknowledgements = primary as ArrayList<*>
                val details = tertiary as List<*>
                val fragment = secondary as AcknowledgeListFragment
                // Adds one AcknowledgeItem per entry, and each item gets the same fragment and
                // details list.
                items.items(acknowledgements) { item ->
                    AcknowledgeItem(item, fragment, details)
                }
                return Unit
            }
            11 -> {
                val state = arg as Float
                val value = state.toFloat()
                val primarySliderValue = tertiary as MutableState<Float>
                // Both slider states get the same value before the callback runs, so the callback
                // sees them in step.
                primarySliderValue.value = value
                val secondarySliderValue = primary as MutableState<Float>
                secondarySliderValue.value = value
                val block = secondary as () -> Unit
                block()
                return Unit
            }
            else -> {
                // Registers the language list and single-language destinations. Both share the
                // back callback and the controller, and only the language screen gets the
                // selection.
                val navGraphBuilder = arg as NavGraphBuilder
                val onBack = primary as () -> Unit
                val controller = secondary as NavController
                with(navGraphBuilder) {
                    composable<LanguageListRoute> {
                        LanguageListScreen(onBack, controller)
                    }
                    val selection = tertiary as LanguageSelection
                    composable<LanguageRoute> {
                        LanguageScreen(selection, onBack, controller)
                    }
                }
                return Unit
            }
        }
    }
}
