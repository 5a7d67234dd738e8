/*
 * Packs many unrelated Android callbacks into one function object: the integer case id chosen at
 * construction picks a branch of invoke, and the two untyped captured values are cast back to
 * whatever that branch expects. The caller passes one runtime argument to invoke. A branch may
 * build lazy list items, register navigation destinations, update Compose state, launch view-model
 * coroutines, run a tool calculation and then navigate to its result, or map an image loading
 * state. All values are cast only when invoke runs, so a wrong case id, captured value or argument
 * fails with ClassCastException at call time, not at construction.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.fragment.findNavController
import app.brewing.ApiConfig
import app.brewing.project.Device2
import app.brewing.project.ProjectWithData
import app.dispatch.DispatchRunnable
import app.rename.RenameEffectCollector
import app.rename.RenameViewState
import app.rename.RenameViewModel
import app.resetpassword.ui.ProjectsCoroutineLambda
import app.resetpassword.ui.ProjectsViewModel
import app.resetpassword.ui.PasswordScreenState
import account.state.AccountUiState
import account.state.AccountViewModel
import account.state.ChangePasswordCoroutine
import account.state.DeleteAccountCoroutine
import account.state.UpdateShowChangePasswordAlert
import account.state.UpdateShowDeleteAccountAlert
import addbatch.navigation.AddBatchViewModel
import app.batch.detail.DeviceSyncCoroutine
import app.devices.DeviceWarningState
import app.settings.MeasurementType
import app.ui2.ItemSelection
import app.ui.selection.ItemContentTypeKey
import app.onboarding.OnboardingItemContent
import app.instruments.InstrumentHeaderItem
import app.navigation.destinations.EmailDestination
import app.navigation.destinations.MainDestinationContent
import app.navigation.destinations.SecondaryDestinationContent
import app.navigation.destinations.SourceDestination
import app.navigation.routes.MainRoute
import app.navigation.routes.SecondaryRoute
import numberparse.NumberParser
import app.views.EmbeddedView
import coil3.request.NullRequestDataException
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.Warning
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingNavigationCallback
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingViewModel
import com.jalrezo.masterapp.projects.recordings.LoadRecordingsCoroutine
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvItem
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvMethod
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilFragment
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilInputItem
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsFragment
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsInputItem
import com.jalrezo.masterapp.tools.items.brix_to_tds.ToolBrixToTdsMethod
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClFragment
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClInputItem
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import coil3.compose.AsyncImagePainter
import androidx.compose.ui.graphics.painter.Painter
import kotlinx.coroutines.launch

/**
 * Shared callback implementation: [caseId] selects the behaviour,
 * [arg1] and [arg2] hold the values it captured.
 */
class LambdaDispatcher(
    val caseId : Int,
    val arg1 : Any?,
    val arg2 : Any?
) : (Any?) -> Any? {

    /**
     * Shortcut for case 2; the two states are passed in reverse order.
     */
    constructor(
        arg2 : androidx.compose.runtime.MutableState<Any?>,
        arg1 : androidx.compose.runtime.MutableState<Any?>
    ) : this(
        caseId = 2,
        arg1 = arg1,
        arg2 = arg2
    )

    /**
     * Returns the value of the chosen branch: most branches yield Unit, but case 1 returns a view,
     * case 21 a LiveData, case 22 a Boolean and case 25 an image state. Any id not listed,
     * including negatives and values above 25, goes to the final else branch.
     */
    override fun invoke(arg: Any?): Any? = when(caseId){
        // Adds three items to the lazy list in a fixed order: the static header first, then the
        // two content dispatchers, so list position follows call order.
        0 -> {
            arg as LazyListScope
            arg.item(content = ManageDevicesItems.header)
            val devicesState = arg2 as androidx.compose.runtime.MutableState<Any?>
            val fragment = arg1 as ManageDevicesComposeFragment
            arg.item { ComposeContentDispatcher(0, fragment, devicesState)(this) }
            arg.item { FragmentContentDispatcher(fragment, 0)(this) }
            Unit
        }
        // Builds the view and queues the runnable on it; View.post runs the runnable later on the
        // UI thread, after the view is attached if it is not yet. The view itself is the result.
        1 -> {
            val context = arg1 as Context
            EmbeddedView(context).apply {
                post(
                    DispatchRunnable(
                        arg2 as androidx.compose.runtime.MutableFloatState,
                        9
                    )
                )
            }
        }
        // After each call the two states hold opposite values: true puts true in arg2 and false in
        // arg1, and false does the reverse.
        2 -> {
            val isChecked = arg as Boolean
            (arg2 as androidx.compose.runtime.MutableState<Any?>).value = isChecked
            (arg1 as androidx.compose.runtime.MutableState<Any?>).value = !isChecked
            Unit
        }
        // The destination combines the origin of the captured source destination with the email
        // received as the argument.
        3 -> {
            val email = arg as String
            val onboardingDestination = EmailDestination((arg2 as SourceDestination).origin, email)
            (arg1 as NavController).navigate(onboardingDestination)
        }
        // Expects a pair of two strings, old password first and new one second; any other element
        // type throws on the casts below.
        4 -> {
            val passwords = arg as Pair<*, *>
            // A null email in the current account state becomes an empty string rather than
            // stopping the request.
            val email = ((arg2 as androidx.compose.runtime.MutableState<Any?>).value as AccountUiState).email.orEmpty()
            val oldPw = passwords.first as String
            val newPw = passwords.second as String
            val vm = arg1 as AccountViewModel
            // The change-password alert is hidden before the coroutine starts, so it closes even
            // if the request later fails.
            vm.sendEvent(UpdateShowChangePasswordAlert(false))
            vm.viewModelScope.launch(
                block = ChangePasswordCoroutine(email, oldPw, newPw, vm, null)
            )
            Unit
        }
        // When the captured activity is null nothing happens and the delete-account alert stays
        // visible; the reason itself may be null.
        5 -> {
            val reason = arg as String?
            val activity = arg1 as Activity?
            if (activity != null) {
                val vm = arg2 as AccountViewModel
                vm.sendEvent(UpdateShowDeleteAccountAlert(false))
                vm.viewModelScope.launch(
                    block = DeleteAccountCoroutine(vm, reason, activity, null)
                )
            }
            Unit
        }
        // The rename coroutine starts only when the current name is not empty; an empty name makes
        // the call a no-op.
        6 -> {
            if(((arg2 as androidx.compose.runtime.MutableState<Any?>).value as RenameViewState).name.isNotEmpty()) {
                val vm = arg1 as RenameViewModel
                vm.viewModelScope.launch(block = RenameEffectCollector(vm))
            }
            Unit
        }
        // Registers two destinations on the graph; only the MainRoute content gets the account
        // button callback.
        7 -> {
            arg as NavGraphBuilder
            val accountButton = arg2 as () -> Unit
            val navigator = arg1 as NavController
            arg.composable<MainRoute> { MainDestinationContent(navigator, accountButton, 3)(this, it) }
            arg.composable<SecondaryRoute> { SecondaryDestinationContent(navigator, 3)(this, it) }
            Unit
        }
        // The coroutine starts only for a password of at least six characters; for example five
        // characters do nothing and six start it.
        8 -> {
            if(((arg2 as androidx.compose.runtime.MutableState<Any?>).value as PasswordScreenState).password.length >= 6) {
                val vm = arg1 as ProjectsViewModel
                vm.viewModelScope.launch(block = ProjectsCoroutineLambda(vm, null))
            }
            Unit
        }
        // One item per element of the captured list; with a null key each item is keyed by its
        // position, so reordering the list does not keep item identity.
        9 -> {
            arg as LazyListScope
            val projects = arg1 as List<*>
            val fragment = arg2 as ABVRecordingsFragment
            arg.items(
                count = projects.size,
                key = null,
                contentType = ItemContentTypeKey(projects, 5),
            ) { OnboardingItemContent(projects, fragment, projects, 1)(this, it) }
            Unit
        }
        // Drops any pending posts of the captured runnable from the handler; if none are queued
        // this has no effect.
        10 -> {
            (arg1 as android.os.Handler).removeCallbacks(
                arg2 as Runnable
            )
            Unit
        }
        // Stores the text in the view model and sets the flag when it is longer than 1500
        // characters, so 1500 gives false and 1501 gives true.
        11 -> {
            val location = arg as String
            (arg1 as AddBatchViewModel).locationState.value = location
            (arg2 as androidx.compose.runtime.MutableState<Any?>).value = location.length > 1500
            Unit
        }
        // Reads both gravities from the view model cache and passes them to the method in Plato; a
        // missing cache entry counts as 0.0.
        12 -> {
            arg as ToolBeerAbvMethod
            val context = arg2 as Context
            val fragment = arg1 as ToolBeerAbvFragment
            // Ordinal 0 uses the Plato inputs as they are; ordinal 1 reads the specific gravity
            // inputs and converts each to Plato; any other ordinal throws
            // NoWhenBranchMatchedException.
            val (originalGravity, finalGravity) = when(arg.ordinal) {
                0 -> {
                    Pair(
                        (fragment.viewModel.valueCache[ToolBeerAbvItem.originalGravityPlato] as String?)?.let {
                            NumberParser.parseDouble(it)
                        } ?: 0.0,
                        (fragment.viewModel.valueCache[ToolBeerAbvItem.finalGravityPlato] as String?)?.let {
                            NumberParser.parseDouble(it)
                        } ?: 0.0
                    )
                }
                1 -> {
                    Pair(
                        (fragment.viewModel.valueCache[ToolBeerAbvItem.originalGravitySpecificGravity] as String?)?.let {
                            NumberParser.parseDouble(it)
                        } ?: 0.0,
                        (fragment.viewModel.valueCache[ToolBeerAbvItem.finalGravitySpecificGravity] as String?)?.let {
                            NumberParser.parseDouble(it)
                        } ?: 0.0
                    ).let { (og, fg) ->
                        Pair(
                            first = SpecificGravity.specificGravityToPlato(og),
                            second = SpecificGravity.specificGravityToPlato(fg)
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The method gets the context, both Plato values and the fragment's repository and
            // factory, and returns the tool result together with its card items.
            val result = arg.calculate(
                context,
                originalGravity,
                finalGravity,
                fragment.dataStoreRepository,
                fragment.fermentationMethodsFactory
            )
            // Results are saved before navigation, since run executes only after also has
            // returned; the saved entry has no measurement id and uses the alcohol value type.
            fragment.sharedViewModelDelegate.value.also {
                it.saveResults(
                    result.toolResult,
                    result.cardItems,
                    null,
                    RecordingCustomValueDefaultType.alcohol
                )
            }.run {
                (arg1 as ToolBeerAbvFragment).findNavController().navigate(R.id.action_beerAbvFragment_to_toolsResultFragment, Bundle(), null)
            }
        }
        // Brix and factor come from the view model cache as text and parse to doubles; a missing
        // entry counts as 0.0.
        13 -> {
            arg as ToolBrixToCuttingOilMethod
            val context = arg1 as Context
            val fragment = arg2 as ToolBrixToCuttingOilFragment
            val result = arg.calculate(
                context,
                (fragment.viewModel.valueCache[ToolBrixToCuttingOilInputItem.brix] as String?)?.let { NumberParser.parseDouble(it) } ?: 0.0,
                (fragment.viewModel.valueCache[ToolBrixToCuttingOilInputItem.factor] as String?)?.let { NumberParser.parseDouble(it) } ?: 0.0
            )
            // Saves the result with the current measurement id, or null when none is set, then
            // navigates to the result screen.
            fragment.sharedViewModelDelegate.value.also {
                it.saveResults(
                    result.toolResult,
                    result.cardItems,
                    fragment.viewModel.currentMeasurement?.id,
                    arg.additionalValueType
                )
            }.run {
                (arg2 as ToolBrixToCuttingOilFragment).findNavController().navigate(R.id.action_brixToCuttingOilFragment_to_toolsResultFragment, Bundle(), null)
            }
        }
        // Releases the captured mutex; Mutex.unlock throws IllegalStateException if the mutex is
        // not locked at that point.
        14 -> {
            (arg1 as Mutex).unlock(null)
            Unit
        }
        // The sync is started only while the fragment is added; the return leaves just the run
        // block.
        15 -> {
            val instruments = arg as Device2
            val fragment = arg1 as BatchDetailFragment
            fragment.viewModel.run resume@ {
                if(!fragment.isAdded) return@resume

                // Launches the device sync in the view model scope with io as its context, passing
                // the device id as a string.
                viewModelScope.launch(
                    io,
                    block = DeviceSyncCoroutine(instruments.id.toString(), this, null)
                )
            }
            (arg2 as androidx.compose.runtime.MutableState<Any?>).value = false
            Unit
        }
        // Works like the cutting-oil branch, with the TDS factor as the second input; missing
        // values count as 0.0.
        16 -> {
            val method = arg as ToolBrixToTdsMethod

            val context = arg1 as Context
            val fragment = arg2 as ToolBrixToTdsFragment
            val result = method.calculate(
                context,
                (fragment.viewModel.valueCache[ToolBrixToTdsInputItem.brix] as String?)?.let { NumberParser.parseDouble(it) } ?: 0.0,
                (fragment.viewModel.valueCache[ToolBrixToTdsInputItem.tdsFactor] as String?)?.let { NumberParser.parseDouble(it) } ?: 0.0
            )
            // Saves before navigating, with the current measurement id or null, and ends with
            // Unit.
            fragment.sharedViewModelDelegate.value.also {
                it.saveResults(
                    result.toolResult,
                    result.cardItems,
                    fragment.viewModel.currentMeasurement?.id,
                    method.additionalValueType
                )
            }.run {
                (arg2 as ToolBrixToTdsFragment).findNavController().navigate(R.id.action_brixToTdsFragment_to_toolsResultFragment, Bundle(), null)
            }

            Unit
        }
        // Adds a single header item; the instrument name may be null.
        17 -> {
            arg as LazyListScope
            val instrumentType = arg1 as InstrumentType
            val instrumentName = arg2 as String?
            arg.apply {
                item { InstrumentHeaderItem(instrumentType, instrumentName) }
            }
            Unit
        }
        // The concentration comes from the delegated view model's cache; a missing entry counts as
        // 0.0.
        18 -> {
            val method = arg as FreezingPointNaClMethod
            val fragment = arg1 as FreezingPointNaClFragment
            val result = method.calculate(
                arg2 as Context,
                (fragment.viewModelDelegate.value.valueCache[FreezingPointNaClInputItem.naclConcentration] as String?)?.let { NumberParser.parseDouble(it) } ?: 0.0
            )
            // Saves the result with the delegated view model's current measurement id, then opens
            // the result screen.
            fragment.sharedViewModelDelegate.value.also {
                it.saveResults(
                    result.toolResult,
                    result.cardItems,
                    fragment.viewModelDelegate.value.currentMeasurement?.id,
                    method.additionalValueType
                )
            }.run {
                (arg1 as FreezingPointNaClFragment).findNavController().navigate(R.id.action_freezingPointNaClFragment_to_toolsResultFragment, Bundle(), null)
            }
        }
        // True calls the captured no-argument callback; false calls the other callback with true
        // as its argument.
        19 -> {
            val showInput = arg as Boolean
            if(showInput) {
                (arg1 as () -> Unit).invoke()
            } else {
                (arg2 as (Any?) -> Any?).invoke(true)
            }
            Unit
        }
        // Navigates to the route built from the given string, then sets up the dialog's toolbar
        // with a menu and a navigation callback.
        20 -> {
            val rec = arg as String
            val navController = arg1 as NavController
            navController.navigate("instruments_measurements/$rec")
            val fragment = arg2 as ChooseRecordingDialogFragment
            fragment.setupToolbarWithMenu(
                true,
                ChooseRecordingNavigationCallback(navController, fragment, 2)
            )
            Unit
        }
        // Returns a LiveData whose block emits at most once: the project's data, filtered by the
        // captured UUID or, when that is null, by the project's own id.
        21 -> {
            arg as ProjectWithData?
            val contextualResetNumber = arg2
            val recording = arg1
            contextualResetNumber as ChooseRecordingViewModel?
            recording as UUID?

            liveData {
                // If either the project or the view model is null, the LiveData emits nothing.
                if (arg != null && contextualResetNumber != null) {
                    val recordings = contextualResetNumber.projectDataRepository.fetchProjectData(arg.project)
                    emit(contextualResetNumber.filterRecordings(recordings, recording ?: arg.project.id))
                }
            }
        }
        // Decides whether a device warning matches the captured address and captured warning; the
        // result is a Boolean.
        22 -> {
            arg as DeviceWarningState
            val threeDots = arg1
            val contextualResetNumber = arg2
            var matches = false
            // A different Bluetooth address always gives false.
            if (arg.device.bluetoothDevice.address == threeDots as String?) {
                contextualResetNumber as Warning?
                val warning = arg.warning
                // With no captured warning, any state whose warning is absent or whose code
                // differs from the temperature difference code matches; otherwise codes must be
                // equal. For example, a captured null and a state warning of tempDifference gives
                // false.
                if (contextualResetNumber == null && (warning == null || warning.code != Warning.tempDifference.code)
                    || warning?.code == contextualResetNumber?.code) {
                    matches = true
                }
            }
            matches
        }
        // Looks for the first item equal to the selection; each item is cast to ApiConfig, so an
        // item of another type throws.
        23 -> {
            arg as ItemSelection
            val contextualResetNumber = arg2
            arg1 as MeasurementType

            // The found item goes to the captured callback; if none equals the selection, the
            // callback is not called.
            arg1.items.find {
                it as ApiConfig == arg
            }?.run {
                (contextualResetNumber as (Any?) -> Any?).invoke(this)
            }
            Unit
        }
        // Writes the new float into both captured states, the generic state first.
        24 -> {
            arg as Float
            val newValue = arg
            val oldValue = arg1 as androidx.compose.runtime.MutableFloatState
            (arg2 as androidx.compose.runtime.MutableState<Any?>).value = newValue
            oldValue.value = newValue
            Unit
        }
        // Maps one image state to another and returns it; Loading and Error states may be rebuilt
        // with captured painters, and every other state is returned as it is.
        25 -> {
            arg as AsyncImagePainter.State?

            when (arg) {
                is AsyncImagePainter.State.Loading -> {
                    // A non-null arg1 replaces the value carried by the Loading state. A null keeps the
                    // original instance.
                    val errorMessage = arg1 as Painter?
                    if (errorMessage != null) AsyncImagePainter.State.Loading(errorMessage) else arg
                }
                is AsyncImagePainter.State.Error -> {
                    // Only a NullRequestDataException error gets the captured fallback painter;
                    // other errors, or a null fallback, keep the original state.
                    when (arg.result.throwable) {
                        is NullRequestDataException -> {
                            val fallback = arg2 as Painter?
                            if (fallback != null) AsyncImagePainter.State.Error(fallback, arg.result) else arg
                        }
                        else -> arg
                    }
                }
                else -> arg
            }
        }
        else -> {
            // Reached for any case id not matched above; logs each state change and updates the
            // loading flag.
            arg as AsyncImagePainter.State
            val logTag = arg1 as String?
            val isLoading = arg2 as androidx.compose.runtime.MutableState<Any?>

            // The message holds the captured tag, which may be null, and the new state.
            Log.d("bla", "$logTag loading state changed to $arg")
            // The flag is true only while arg is a Loading state. Every other type sets it to false.
            isLoading.value = arg is AsyncImagePainter.State.Loading
            Unit
        }
    }
}
