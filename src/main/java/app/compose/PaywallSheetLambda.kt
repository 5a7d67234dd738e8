/*
 * Two composable bodies share one two-argument function object: the constructor that is called
 * fixes kind, and invoke switches on it and casts the untyped slots back to what that constructor
 * stored. Kind 0 rebuilds a ConstraintLayout pass for a paywall. It bumps a recompose trigger,
 * resets the scope's helpers, places the plan screen and an optional loading overlay, shows error
 * and success dialogs from the view model's state and effects, and runs the helpers-changed
 * callback when the helpers hash moves. Kind 1 draws a bottom sheet's column, padded for insets
 * and shrunk by a back-gesture animatable, with an optional accessible drag handle above the
 * caller's content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.R
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewModelScope
import dimens.AppDimensions
import com.jalrezo.masterapp.iap.PaywallReason
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots are shared by both constructors with different meanings: for kind 0, seventh is
 * onClose and fourth is the ConstraintLayoutScope; for kind 1, seventh is the SheetState and
 * fourth is the nullable drag handle, so every cast in invoke must match the branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PaywallSheetLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Kind is 0 from the paywall constructor and 1 from the sheet constructor; invoke sends any
     * value other than 0 to the sheet branch.
     */
    val kind: Int
    val second: Any?
    val fourth: Any?
    val first: () -> Unit
    val third: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?

    constructor(
        recomposeTrigger: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        onHelpersChanged: () -> Unit,
        uiState: MutableState<State>,
        viewModel: PaywallViewModel,
        reason: PaywallReason,
        onClose: () -> Unit,
    ) : super(2) {
        // The arity 2 given to Lambda matches invoke, which always receives a Composer and an Int
        // of changed flags.
        kind = 0
        second = recomposeTrigger
        fourth = scope
        first = onHelpersChanged
        third = uiState
        fifth = viewModel
        sixth = reason
        seventh = onClose
    }

    /**
     * The assignment order differs from the first constructor, so a slot such as third holds the
     * Animatable here instead of the ui state.
     */
    constructor(
        insetsProvider: Function2<Any?, Any?, Any?>,
        animatable: Animatable<Float, *>,
        dragHandle: Function2<Composer, Int, Any?>?,
        sheetState: SheetState,
        onDismiss: () -> Unit,
        coroutineScope: CoroutineScope,
        content: Function3<Any?, Composer, Int, Any?>,
    ) : super(2) {
        kind = 1
        second = insetsProvider
        third = animatable
        fourth = dragHandle
        seventh = sheetState
        first = onDismiss
        fifth = coroutineScope
        sixth = content
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val modifier = Modifier
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // If the low two bits of the changed flags equal 2 and the composer reports it may
                // skip, the whole group is skipped and nothing is re-emitted, so the trigger write
                // and reset below only run on a real recomposition.
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                (second as MutableState<Unit>).value = Unit
                // The value of helpersHashCode is read before reset() and compared after all content has been
                // emitted. If it differs, first runs as a side effect.
                val scope = fourth as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                // The reset has to run before createRefs, so the refs and constraints emitted in
                // this pass rebuild the helpers that the hash comparison at the end measures.
                scope.reset()
                // The refs for the paywall content and for the loading overlay.
                val refs = scope.createRefs()
                // Only the first two refs are used: component1 anchors the paywall body and
                // component2 anchors the loading box.
                val contentRef = refs.component1()
                val loadingRef = refs.component2()
                @Suppress("UNCHECKED_CAST")
                val uiState = third as MutableState<State>
                val viewModel = fifth as PaywallViewModel
                val reason = sixth as PaywallReason
                @Suppress("UNCHECKED_CAST")
                val onClose = seventh as () -> Unit
                invokeComposable(composer) {
                    // The elevation animates toward 10 dp while loading and back to 0 dp
                    // otherwise, so the shadow below fades in instead of popping in.
                    val elevation = animateDpAsState(if (uiState.value.loading) 10.dp else 0.dp, label = "")
                    // A host activity is required here, because a null value fails this cast.
                    val activity = LocalActivity.current as Activity
                    val contentModifier = with(scope) { modifier.constrainAs(contentRef, PaywallConstraintBlocks.contentConstraints) }
                    // Shadow layer is only added for a positive elevation.
                    val sheetModifier = (if (elevation.value > 0.dp) contentModifier.shadow(elevation.value) else contentModifier)
                        .padding(horizontal = AppDimensions.spacingLarge)
                    // The purchase starts the store's flow for the selected plan in the activity of the latest composition.
                    val purchaseAction = remember(activity, viewModel) {
                        {
                            // The event is sent before the billing flow is launched, so the view
                            // model learns a purchase started even if the flow fails; launching on
                            // viewModelScope keeps the flow alive if this composition leaves.
                            viewModel.sendEvent(PurchaseStarted)
                            viewModel.viewModelScope.launch { BillingFlowLaunchCoroutine(viewModel, activity)() }
                            Unit
                        }
                    }
                    // The keys are reason, viewModel and onClose, so a new close callback is
                    // rebuilt only when one of them changes and stable inputs keep the same lambda
                    // identity.
                    val closeAction = remember(reason, viewModel, onClose) {
                        {
                            // The cancel event is logged only when the reason has a tracking key;
                            // close runs either way.
                            reason.trackingKeyCancel?.let { app.ble.coroutines.AnalyticsLogger.logEvent(null, it) }
                            onClose()
                        }
                    }
                    // The paywall body the program runs (PaywallContent's plans) for the selected plan.
                    Box(sheetModifier) {
                        val state = uiState.value
                        // The yearly product wins only when it is selected; for example, if
                        // yearly.selected is false, the monthly product is passed even if it is
                        // not marked selected either.
                        paywallScreen(if (state.yearlyProduct.selected) state.yearlyProduct else state.monthlyProduct, reason, purchaseAction, closeAction)
                    }
                    // Shown according to uiState.value.loading, which is read again on each recomposition.
                    if (uiState.value.loading) {
                        Box(with(scope) { modifier.constrainAs(loadingRef, PaywallConstraintBlocks.loadingConstraints) }) {
                            PaywallComposables.loadingComposable.invoke(currentComposer, 0)
                        }
                    }
                    // Either flag shows one shared error UI, and its action clears both flags, so
                    // both alerts go away together.
                    if (uiState.value.showGenericErrorAlert || uiState.value.showPurchaseErrorAlert) {
                        // The error action hides the alert.
                        paywallError {
                            viewModel.sendEvent(ShowGenericErrorAlert(false))
                            viewModel.sendEvent(ShowPurchaseErrorAlert(false))
                        }
                    }
                    // The store's confirmed purchase (the view model's success effect) shows the success dialog; OK closes.
                    val purchased = remember { mutableStateOf(false) }
                    // Collection runs for as long as this stays composed and restarts only when
                    // viewModel changes; purchased is remembered without keys, so once it is set
                    // to true it stays true until the composition is dropped.
                    LaunchedEffect(viewModel) { viewModel.effects.collect { if (it is PurchaseSuccessEffect) purchased.value = true } }
                    if (purchased.value) {
                        // Dismissing the dialog and pressing OK both call onClose, and neither
                        // resets purchased.
                        AlertDialog(
                            onDismissRequest = onClose,
                            confirmButton = { TextButton(onClick = onClose) { Text(stringResource(android.R.string.ok)) } },
                        )
                    }
                    // This compares against the value captured before reset(). Equal values skip the
                    // helpers-changed callback.
                    if (scope.helpersHashCode != previousHelpersHashCode) {
                        // SideEffect defers the callback until this composition is applied, so it
                        // never fires mid-layout or for a discarded pass.
                        SideEffect(first)
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val insets = (second as Function2<Any?, Any?, Any?>).invoke(composer, 0) as WindowInsets
                @Suppress("UNCHECKED_CAST")
                val animatable = third as Animatable<Float, *>
                @Suppress("UNCHECKED_CAST")
                val dragHandle = fourth as Function2<Composer, Int, Any?>?
                val sheetState = seventh as SheetState
                val onDismiss = first
                val coroutineScope = fifth as CoroutineScope
                invokeComposable(composer) {
                    // The column of the whole sheet; the predictive back gesture (animatable) scales it.
                    Column(
                        modifier.fillMaxWidth().windowInsetsPadding(insets).graphicsLayer {
                            val progress = animatable.value
                            // Each axis shrinks by at most 48 dp horizontally and 24 dp
                            // vertically, scaled by progress. For example, with a width of 400 px,
                            // 48 dp of 120 px and progress 0.5, this gives 1 − 0.5·120/400 = 0.85.
                            // A zero size yields 1 so it never divides by zero.
                            val scaleX = if (size.width > 0f) 1f - progress * minOf(48.dp.toPx(), size.width) / size.width else 1f
                            val scaleY = if (size.height > 0f) 1f - progress * minOf(24.dp.toPx(), size.height) / size.height else 1f
                            this.scaleY = if (scaleY != 0f) scaleX / scaleY else 1f
                            // Scaling about the top centre keeps the sheet's top edge fixed while
                            // it shrinks.
                            transformOrigin = TransformOrigin(0.5f, 0f)
                        },
                    ) {
                        // The group holds the drag handle only when one is given; the content follows in both cases.
                        if (dragHandle != null) {
                            // These are Material 3 bottom-sheet strings, read during composition
                            // so they follow the current locale.
                            val collapseDescription = stringResource(R.string.m3c_bottom_sheet_collapse_description)
                            val dismissDescription = stringResource(R.string.m3c_bottom_sheet_dismiss_description)
                            val expandDescription = stringResource(R.string.m3c_bottom_sheet_expand_description)
                            Box(
                                modifier.align(Alignment.CenterHorizontally).semantics(mergeDescendants = true) {
                                    dismiss(dismissDescription) {
                                        // invokeOnCompletion also runs if hide is cancelled, so
                                        // dismissal is called only when the sheet really ended up
                                        // hidden; an interrupted hide leaves it open without
                                        // calling onDismiss.
                                        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() }
                                        true
                                    }
                                    // Expand is offered from the partially expanded state;
                                    // otherwise collapse is offered only when the sheet has a
                                    // partial state, so a fully expanded sheet without one gets
                                    // neither action.
                                    if (sheetState.currentValue == SheetValue.PartiallyExpanded) {
                                        expand(expandDescription) { coroutineScope.launch { sheetState.expand() }; true }
                                    } else if (sheetState.hasPartiallyExpandedState) {
                                        collapse(collapseDescription) { coroutineScope.launch { sheetState.partialExpand() }; true }
                                    }
                                },
                            ) { dragHandle.invoke(currentComposer, 0) }
                        }
                        // The content is called with the Column's scope as its receiver argument,
                        // so it can use column-only modifiers.
                        @Suppress("UNCHECKED_CAST")
                        (sixth as Function3<Any?, Composer, Int, Any?>).invoke(this, currentComposer, 6)
                    }
                }
                return Unit
            }
        }
    }
}
