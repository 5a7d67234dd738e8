/*
 * Implements a single no-argument function whose invoke runs one of many small deferred actions,
 * chosen by index and fed by the two captured values first and second. Most indices build a
 * ViewModel factory. They resolve a lazily supplied ViewModelStoreOwner and use its default
 * factory if it offers one, otherwise the factory of the fragment passed as first. The remaining
 * indices work on Compose text fields, bottom sheets, fade transitions, accessibility listeners
 * and anchored drag state, and any other index opens SharedPreferences. The pairing of index with
 * argument types is checked only by the casts inside invoke, so a mismatch throws
 * ClassCastException when the function runs, not when it is built. Nothing is cached, and every
 * call recomputes its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.viewmodel3

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.material3.internal.AnchoredDraggableState as AnchoredDragState
import com.jalrezo.masterapp.custom_views.bottom_sheets.InfoBottomSheetFragment
import com.jalrezo.masterapp.feed.FeedDialogFragment
import com.jalrezo.masterapp.feed.ForcedFeedFragment
import com.jalrezo.masterapp.settings.calculations.CalculationsSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.EasyDensCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment
import com.jalrezo.masterapp.settings.calculations.general.views.EnergyCalculationFragment
import com.jalrezo.masterapp.settings.calculations.general.views.GeneralCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.smartref.SmartRefCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.smartref.views.AlcoholCalculationSmartRefFragment
import com.jalrezo.masterapp.settings.calculations.smartref.views.ZalraNexFragment
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.change_led.views.ChangeLedFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorFragment as ToolVolumeFragment
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorFragment as ToolWeightConversionFragment
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.WineMultiConversionFragment
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.FadeInFadeOutState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.Listener as AccessibilityStateListener
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.foundation.text.TextLinkScope as AnnotatedTextHolder
import androidx.compose.foundation.text.LegacyTextFieldState as TextFieldState
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

/**
 * One instance stands for one deferred action: index picks the branch of invoke, and first and
 * second are the only inputs that branch sees; either may be null where the branch allows it.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DeferredValueLambda(val index: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * Returns a factory, a Boolean, an Offset, Unit or SharedPreferences depending on index, so
     * callers must cast the Any? result to what their index yields.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Reading the Lazy's value here forces it on the first invoke, not at
                // construction. An owner that is null or lacks a default factory falls through to
                // the fragment's own factory. For example, a parent owner with a default factory
                // wins, and a null owner gives ToolVolumeFragment's.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ToolVolumeFragment).defaultViewModelProviderFactory
            }
            1 -> {
                // Same owner-then-fragment fallback as index 0, with CalculationsSettingsFragment
                // supplying the fallback factory.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as CalculationsSettingsFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ToolWeightConversionFragment).defaultViewModelProviderFactory
            }
            3 -> {
                // The state is written only when the selection or composition range differs from
                // what it holds. A value that differs in text alone returns early without a write,
                // so no state change is signalled.
                val newValue = first as TextFieldValue
                @Suppress("UNCHECKED_CAST")
                val valueState = second as MutableState<TextFieldValue>
                if (newValue.selection == valueState.value.selection &&
                    newValue.composition == valueState.value.composition
                ) {
                    return Unit
                }
                // Assigning a MutableState value notifies Compose readers of the state; the early
                // return above avoids that when the ranges match.
                valueState.value = newValue
                return Unit
            }
            4 -> {
                // With no builder actions the cached text is reused; otherwise the text is rebuilt
                // from the holder's text, running the actions in list order (TextLinkScope's).
                val holder = first as AnnotatedTextHolder?
                // Used when there is no holder.
                return holder?.applyAnnotators() ?: second as AnnotatedText?
            }
            5 -> {
                val state = first as TextFieldState
                // The action passed on is the one configured in the field's ImeOptions, not one
                // reported by the keyboard, so the handler sees whatever imeAction the options
                // declare.
                val imeAction = (second as ImeOptions).imeAction
                // Calls the state's stored handler with that action; the branch reports true
                // whatever the handler does.
                state.onImeActionPerformed.invoke(imeAction)
                return true
            }
            6 -> {
                val state = first as TextFieldState
                // An unfocused field only asks for focus. A focused one instead asks its current
                // input session to show the keyboard, and nothing happens while that session is
                // null. Both paths return true.
                if (!state.hasFocus) {
                    (second as FocusRequester).requestFocus()
                } else {
                    val session = state.inputSession
                    if (session != null) {
                        session.showSoftwareKeyboard()
                    }
                }
                return true
            }
            7 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as WineMultiConversionFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as EasyDensCalculationSettingsFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as TemperatureCoefficientFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ToolsListFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ToolsResultFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as EnergyCalculationFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as GeneralCalculationSettingsFragment).defaultViewModelProviderFactory
            }
            14 -> {
                // The magnifier's centre: the drag position clamped to the dragged handle's line,
                // at its vertical middle, or unspecified when the drag is more than half the
                // container width away (TextFieldSelectionManager's, for the measured container).
                val containerSize = ((second as MutableState<*>).value as IntSize)
                // The container size is read from the state on every call, so the centre follows
                // the latest measured size rather than the one seen when this object was made.
                val manager = first as TextFieldSelectionManager
                // Wraps the helper's result in an Offset value.
                return Offset(calculateSelectionMagnifierCenterAndroid(manager, containerSize))
            }
            15 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as SmartRefCalculationSettingsFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as AlcoholCalculationSmartRefFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ZalraNexFragment).defaultViewModelProviderFactory
            }
            18 -> {
                // The sheet's confirmValueChange predicate can veto the move: partial expansion
                // starts only if that predicate accepts PartiallyExpanded.
                val sheetState = first as SheetState
                if ((sheetState.anchoredDraggableState.confirmValueChange as (SheetValue) -> Boolean)(SheetValue.PartiallyExpanded)) {
                    (second as CoroutineScope).launch { sheetState.partialExpand() }
                }
                return true
            }
            19 -> {
                // The fade state's entries are matched by key against first. The entry for the
                // current key is kept, so the item on show is never dropped here.
                val fadeState = second as FadeInFadeOutState<Any?>
                val currentKey = fadeState.current
                val item = first
                if (item != currentKey) {
                    // Removes every entry whose key equals first, not just the first match. With
                    // current "B" and first "A", all entries keyed "A" go and "B" stays.
                    fadeState.items.removeAll { it.key == item }
                    // Invalidating the recorded scope makes the fade composable recompose with the
                    // shortened list. With no scope recorded, the list changes without a recompose
                    // being requested.
                    fadeState.scope?.invalidate()
                }
                return Unit
            }
            20 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ZeroAdjustmentEasyDensFragment).defaultViewModelProviderFactory
            }
            21 -> {
                // All three listeners are removed from the same manager they were registered on;
                // the services listener only from API 33 on (the listener's own unregister).
                val listener = first as AccessibilityStateListener
                // The manager must be the same instance the listener was registered on; it is
                // passed in as second rather than looked up again.
                val accessibilityManager = second as AccessibilityManager
                listener.unregister(accessibilityManager)
                return Unit
            }
            22 -> {
                // The state rests on the value's anchor (offset there, velocity 0, no drag
                // target); the current value is set even when no anchor position was found
                // (AnchoredDraggableState's snap).
                val dragState = first as AnchoredDragState<Any?>
                // trySnapTo reports a Boolean that is dropped here, so callers cannot tell whether
                // the snap took effect; the branch always returns Unit.
                dragState.trySnapTo(second)
                return Unit
            }
            23 -> {
                // Same owner-then-fragment fallback as the other factory branches;
                // InfoBottomSheetFragment is used only when the resolved owner gives no default
                // factory.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as InfoBottomSheetFragment).defaultViewModelProviderFactory
            }
            24 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ChangeLedFragment).defaultViewModelProviderFactory
            }
            25 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as FeedDialogFragment).defaultViewModelProviderFactory
            }
            26 -> {
                // Same fallback pattern, with ForcedFeedFragment as the fragment whose default
                // factory is used when the owner has none.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ForcedFeedFragment).defaultViewModelProviderFactory
            }
            27 -> {
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ChangeNameFragment).defaultViewModelProviderFactory
            }
            28 -> {
                // Last factory branch, with ChangeStandByTimeFragment as fallback; every index
                // outside 0 to 28, negative ones included, reaches the branch below.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ChangeStandByTimeFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Mode 0 equals Context.MODE_PRIVATE, so the file is private to the app. The
                // preferences name comes from second, and first must be a Context or the cast
                // throws.
                val sharedPreferences: SharedPreferences =
                    (first as Context).getSharedPreferences(second as String?, 0)
                return sharedPreferences
            }
        }
    }
}
