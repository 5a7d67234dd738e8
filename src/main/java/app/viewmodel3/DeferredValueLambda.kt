package app.viewmodel3

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import anchored.AnchoredDragState
import com.jalrezo.masterapp.customviews.bottomsheets.InfoBottomSheetFragment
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
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeFragment
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightConversionFragment
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.WineMultiConversionFragment
import com.jalrezo.masterapp.tools.views.ToolsListFragment
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import compat.ListenerCasts
import focus.FocusDirection
import focus.FocusRequester
import geometry.Offset
import input.SoftwareKeyboardSession
import kotlin.collections.r_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import material.FadeInFadeOutState
import material.HostItem
import material.ItemFilterLambda
import material.SheetState
import androidx.compose.material3.SheetValue
import offsets.Offsets
import platform.AccessibilityApi33
import platform.AccessibilityStateListener
import platform.AnchoredDragScope
import selection.TextFieldSelectionManager
import text.AnnotatedText
import text.AnnotatedTextBuilder
import textfield.AnnotatedTextBuilderScope
import textfield.AnnotatedTextHolder
import textfield.Handle
import textfield.TextFieldState
import androidx.compose.ui.text.input.ImeAction
import textinput.ImeOptions
import textinput.TextFieldValue
import unit.IntSize

/**
 * One Function0 serves many call sites, chosen by index; first and second are the captured values
 * for that site. Their types depend on index, and a mismatch fails with ClassCastException.
 */
class DeferredValueLambda(val index: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                // Reading the Lazy forces the owner to be created on first use. If that owner
                // supplies a default factory it wins; otherwise the fragment's own factory is
                // used. Indices 0-2, 7-13, 15-17, 20 and 23-28 follow this same pattern.
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ToolVolumeFragment).defaultViewModelProviderFactory
            }
            1 -> {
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
                val newValue = first as TextFieldValue
                @Suppress("UNCHECKED_CAST")
                val valueState = second as MutableState<TextFieldValue>
                // A value that differs only in text, with equal selection and composition, is not
                // written to the state.
                if (newValue.selection == valueState.value.selection &&
                    newValue.composition == valueState.value.composition
                ) {
                    return Unit
                }
                valueState.value = newValue
                return Unit
            }
            4 -> {
                val holder = first as AnnotatedTextHolder?
                if (holder != null) {
                    val actions = holder.builderActions
                    // With no builder actions the cached text is reused. Otherwise the text is
                    // rebuilt from holder.text, running the actions in list order.
                    val builtText = if (actions.isEmpty()) {
                        holder.cachedText
                    } else {
                        val builder = AnnotatedTextBuilder()
                        builder.append(holder.text)
                        val scope = AnnotatedTextBuilderScope(builder)
                        for (i in 0 until actions.size) {
                            actions[i].invoke(scope)
                        }
                        builder.build()
                    }
                    // The cache is overwritten even when the result is null, so a null build
                    // clears it.
                    holder.cachedText = builtText
                    if (builtText != null) return builtText
                }
                // Used when there is no holder or nothing was built.
                return second as AnnotatedText?
            }
            5 -> {
                val state = first as TextFieldState
                val imeAction = (second as ImeOptions).imeAction
                state.onImeActionPerformed.invoke(ImeAction(imeAction))
                // Always reports the action as handled, whatever the callback does.
                return true
            }
            6 -> {
                val state = first as TextFieldState
                // An unfocused field only asks for focus. The keyboard is shown only once the
                // field is focused and has an input session.
                if (!state.hasFocus()) {
                    (second as FocusRequester).requestFocus(FocusDirection.Default)
                } else {
                    val session = state.inputSession
                    if (session != null) {
                        (session as SoftwareKeyboardSession).showKeyboard()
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
                // The container width sits in the high 32 bits of the packed IntSize; only the
                // width is used below. A packed value of 0 counts as "not measured yet".
                val containerSize = ((second as MutableState<*>).value as IntSize).packedValue
                val manager = first as TextFieldSelectionManager
                val dragPosition = manager.currentDragPosition()
                // packed value of an unspecified offset
                var packedOffset = 9205357640488583168L
                if (dragPosition != null) {
                    val fieldText = manager.state?.textDelegate?.text
                    if (fieldText != null && fieldText.text.length != 0) {
                        val handle = manager.draggingHandle.value
                        if (handle != null) {
                            // start of the selection for the first two handles, end for the last
                            val offset = when (handle) {
                                // Selection is packed with start in the high 32 bits and end in
                                // the low 32 bits, e.g. (3 shl 32) or 7 gives start 3 and end 7.
                                Handle.Cursor, Handle.SelectionStart -> manager.textFieldValue().selection shr 32
                                Handle.SelectionEnd -> manager.textFieldValue().selection and 0xffffffffL
                            }.toInt()
                            val layout = manager.state?.layoutResult()
                            if (layout != null) {
                                val currentText = manager.state?.textDelegate?.text
                                if (currentText != null) {
                                    // The offset is mapped into transformed text and clamped to
                                    // 0..length, so getLineForOffset never gets an offset past the
                                    // end.
                                    val transformedOffset = manager.offsetMapping.originalToTransformed(offset)
                                        .coerceIn(0, currentText.text.length)
                                    val dragX = Offset.getX(layout.toInnerCoordinates(dragPosition.packedValue))
                                    val result = layout.value
                                    val line = result.getLineForOffset(transformedOffset)
                                    val lineLeft = result.getLineLeft(line)
                                    val lineRight = result.getLineRight(line)
                                    // min/max lets the clamp work whichever of lineLeft and
                                    // lineRight is larger.
                                    val clampedX = dragX.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                    // The offset stays unspecified when the drag is more than half
                                    // the container width away from the line. Example: width 400
                                    // gives a limit of 200 (integer division); with a line
                                    // spanning 0..300 and dragX 450, clampedX is 300 and the
                                    // distance 150 passes.
                                    if (containerSize == 0L ||
                                        !(Math.abs(dragX - clampedX) > (containerSize shr 32).toInt() / 2)
                                    ) {
                                        val paragraphs = result.multiParagraph
                                        val lineTop = paragraphs.getLineTop(line)
                                        // Y is the vertical middle of the line, e.g. top 20 and
                                        // bottom 40 give 30.
                                        packedOffset = Offsets.pack(clampedX, (paragraphs.getLineBottom(line) - lineTop) / 2 + lineTop)
                                    }
                                }
                            }
                        }
                    }
                }
                // Any missing piece (no drag, empty text, no handle, no layout) falls through to
                // the unspecified sentinel rather than returning null.
                return Offset(packedOffset)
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
                val sheetState = first as SheetState
                // partialExpand is launched only if the anchored state accepts PartiallyExpanded.
                // The call returns true even when the change is refused.
                if (sheetState.anchoredState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    (second as CoroutineScope).launch { sheetState.partialExpand() }
                }
                return true
            }
            19 -> {
                val fadeState = second as FadeInFadeOutState
                val currentKey = fadeState.current
                val item = first as HostItem
                // Nothing changes while the item is the current key.
                if (item != currentKey) {
                    r_2.a0(ItemFilterLambda(item, 1), fadeState.items)
                    // scope may be null, in which case no invalidation happens.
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
                val listener = first as AccessibilityStateListener
                val accessibilityManager = second as AccessibilityManager
                // All three listeners are removed from the same manager they were registered on.
                accessibilityManager.removeAccessibilityStateChangeListener(listener)
                val touchExplorationListener = listener.touchExplorationListener
                if (touchExplorationListener != null) {
                    accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
                }
                // The services listener exists only on API 33 and above, so it is removed only
                // there.
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = listener.servicesListener
                    if (servicesListener != null) {
                        AccessibilityApi33.removeServicesListener(
                            accessibilityManager,
                            ListenerCasts.toServicesListener(servicesListener)
                        )
                    }
                }
                return Unit
            }
            22 -> {
                val dragState = first as AnchoredDragState
                val dragScope = dragState.dragScope as AnchoredDragScope
                val position = dragState.anchors().positionOf(second)
                // NaN means the anchors give no position for this value. In that case offset,
                // velocity and drag target are left unchanged.
                if (!position.isNaN()) {
                    val scopeState = dragScope.state
                    (scopeState.offset as e0_2).h(position)
                    (scopeState.lastVelocity as e0_2).h(0.0f)
                    // Velocity is reset to 0 and the drag target cleared, so the state rests
                    // exactly on the anchor.
                    dragState.setDragTarget(null)
                }
                // The current value is set even when no anchor position was found.
                dragState.setCurrentValue(second)
                return Unit
            }
            23 -> {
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
                val owner = (second as Lazy<*>).value as ViewModelStoreOwner?
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: (first as ChangeStandByTimeFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Any index outside 0-28 lands here. Mode 0 is Context.MODE_PRIVATE, and the file
                // name comes from second.
                val sharedPreferences: SharedPreferences =
                    (first as Context).getSharedPreferences(second as String?, 0)
                return sharedPreferences
            }
        }
    }
}
