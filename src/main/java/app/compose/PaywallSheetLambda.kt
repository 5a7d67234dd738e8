package app.compose

import android.app.Activity
import androidx.compose.material3.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions.PairAction
import app.actions.SingleAction
import app.actions.TripleAction
import dimens.AppDimensions
import com.jalrezo.masterapp.iap.PaywallReason
import kotlin.jvm.internal.Lambda
import r0.O2_2

/**
 * Two content lambdas sharing one class: kind 0 lays out the paywall inside a constraint layout,
 * kind 1 is the bottom sheet column with its optional drag handle.
 */
class PaywallSheetLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * kind is set by the constructor that was used: 0 for the paywall layout, 1 for the bottom
     * sheet column. The other fields are untyped slots whose meaning depends on kind.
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
        scope: G1.h_2,
        onHelpersChanged: () -> Unit,
        uiState: MutableState<PaywallUiState>,
        viewModel: PaywallViewModel,
        reason: PaywallReason,
        onClose: () -> Unit,
    ) : super(2) {
        kind = 0
        second = recomposeTrigger
        fourth = scope
        first = onHelpersChanged
        third = uiState
        fifth = viewModel
        sixth = reason
        seventh = onClose
    }

    constructor(
        insetsProvider: Function2<Any?, Any?, Any?>,
        animatable: X.c_2,
        dragHandle: C0.c_2?,
        sheetState: O2_2,
        onDismiss: () -> Unit,
        coroutineScope: Vc.c_2,
        content: C0.c_2,
    ) : super(2) {
        // The slots hold different things than for kind 0. Here seventh is the sheet state and
        // first is the dismiss callback; for kind 0 they are the close and helpers-changed
        // callbacks.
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
        val modifier = H0.o_2.b
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                (second as MutableState<Unit>).value = Unit
                // The value of b is read before e() runs and compared after all content has been
                // emitted. If it differs, first is handed to d_2.h.
                val scope = fourth as G1.h_2
                val previousHelpersHashCode = scope.b
                scope.e()
                composer.startReplaceGroup(-459064444)
                // Two successive calls to c() give the refs for the paywall content and for the
                // loading overlay. Each ref is used with its own remembered constraint block
                // below.
                val refs = scope.d().b as G1.h_2
                val contentRef = refs.c()
                val loadingRef = refs.c()
                val uiState = third as MutableState<PaywallUiState>
                // The elevation animates towards 10 while loading and back to 0 otherwise.
                val elevation = X.g_2.a(if (uiState.value.isLoading) 10f else 0f, null, composer, 384, 10)
                val activity = composer.consume(c.g_2.a) as Activity
                composer.startReplaceGroup(1647768174)
                var contentConstraints = composer.rememberedValue()
                // The block is remembered without keys, so the same constraint block instance is
                // passed on every recomposition.
                if (contentConstraints === Composer.Empty) {
                    contentConstraints = PaywallConstraintBlocks.contentConstraints
                    composer.updateRememberedValue(contentConstraints)
                }
                composer.endReplaceGroup()
                val contentModifier = G1.h_2.b(modifier, contentRef, contentConstraints as (Any?) -> Unit)
                    .then(androidx.compose.foundation.layout.c_2.c)
                val elevationValue = (elevation.value as B1.e_2).a
                val shape: O0.Y_2? = L0.b_2.a
                val shadowMode: Int
                val clip: Boolean
                // A non-null shape clips with shadow mode 0. Without a shape nothing is clipped
                // and mode 3 is used.
                if (shape != null) {
                    shadowMode = 0
                    clip = true
                } else {
                    shadowMode = 3
                    clip = false
                }
                val zero = 0f
                // Shadow layer is only added for a positive elevation or when clipping
                val sheetModifier = androidx.compose.foundation.layout.a_2.k(
                    if (elevationValue.compareTo(zero) > 0 && elevationValue.compareTo(zero) > 0 || clip) {
                        androidx.compose.ui.graphics.a_2.a(
                            contentModifier,
                            L0.a_2(elevationValue, elevationValue, shadowMode, shape, clip),
                        )
                    } else {
                        // For example, with elevation 0 and a null shape the content modifier
                        // passes through unchanged. An elevation of 10 while loading adds the
                        // layer.
                        contentModifier
                    },
                    AppDimensions.spacingLarge,
                    0.0f,
                    2,
                )
                composer.startReplaceGroup(1647784864)
                val activityChanged = composer.changedInstance(activity)
                val viewModel = fifth as PaywallViewModel
                val invalidPurchase = activityChanged or composer.changedInstance(viewModel)
                var purchaseAction = composer.rememberedValue()
                // The action is rebuilt when the activity or the view model instance changes, so
                // it holds the activity of the latest composition.
                if (invalidPurchase || purchaseAction === Composer.Empty) {
                    purchaseAction = PairAction(4, activity, viewModel)
                    composer.updateRememberedValue(purchaseAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1647793550)
                val reason = sixth as PaywallReason
                val reasonChanged = composer.changed(reason) or composer.changedInstance(viewModel)
                val onClose = seventh as () -> Unit
                val invalidClose = reasonChanged or composer.changed(onClose)
                var closeAction = composer.rememberedValue()
                // The close action is rebuilt when the reason, the view model or onClose changes.
                if (invalidClose || closeAction === Composer.Empty) {
                    closeAction = TripleAction(reason, onClose, viewModel, 1)
                    composer.updateRememberedValue(closeAction)
                }
                composer.endReplaceGroup()
                PaywallComposables.PaywallSheet(
                    sheetModifier,
                    viewModel,
                    sixth as PaywallReason,
                    purchaseAction as () -> Unit,
                    closeAction as () -> Unit,
                    composer,
                    0,
                )
                composer.startReplaceGroup(1647804718)
                var loadingConstraints = composer.rememberedValue()
                // Like the content constraints, this block is remembered once and never rebuilt.
                if (loadingConstraints === Composer.Empty) {
                    loadingConstraints = PaywallConstraintBlocks.loadingConstraints
                    composer.updateRememberedValue(loadingConstraints)
                }
                composer.endReplaceGroup()
                val loadingModifier = G1.h_2.b(modifier, loadingRef, loadingConstraints as (Any?) -> Unit)
                // Shown according to uiState.value.isLoading, which is read again on each
                // recomposition.
                androidx.datastore.preferences.protobuf.n0_2.c(
                    uiState.value.isLoading,
                    loadingModifier,
                    null,
                    null,
                    "Upgrade Premium Screen Loading",
                    null,
                    PaywallComposableSingletons.loadingContent,
                    composer,
                    1597440,
                    44,
                )
                // This group is opened even when no error dialog shows. The slot layout therefore
                // stays the same whether or not the dialog is present.
                composer.startReplaceGroup(1647821148)
                if (uiState.value.showErrorDialog) {
                    composer.startReplaceGroup(1647823393)
                    val invalidError = composer.changedInstance(viewModel)
                    var errorAction = composer.rememberedValue()
                    if (invalidError || errorAction === Composer.Empty) {
                        // The error action is rebuilt only when the view model instance changes.
                        errorAction = SingleAction(viewModel, 7)
                        composer.updateRememberedValue(errorAction)
                    }
                    composer.endReplaceGroup()
                    PaywallComposables.PaywallErrorDialog(errorAction as () -> Unit, composer, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1647828895)
                if (uiState.value.showSuccessDialog) {
                    composer.startReplaceGroup(1647831140)
                    val invalidSuccess = composer.changedInstance(viewModel) or composer.changed(onClose)
                    var successAction = composer.rememberedValue()
                    if (invalidSuccess || successAction === Composer.Empty) {
                        // The success action captures both the view model and onClose, so a change
                        // to either replaces it.
                        successAction = PairAction(5, viewModel, onClose)
                        composer.updateRememberedValue(successAction)
                    }
                    composer.endReplaceGroup()
                    PaywallComposables.PaywallSuccessDialog(successAction as () -> Unit, composer, 0)
                }
                composer.endReplaceGroup()
                // This closes the group opened before the refs were created. Every replace group
                // in between is already closed by this point.
                composer.endReplaceGroup()
                // This compares against the value captured before e(). Equal values skip the
                // helpers-changed callback.
                if (scope.b != previousHelpersHashCode) {
                    androidx.compose.runtime.d_2.h(first, composer)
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
                val widthModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                // The insets come from calling insetsProvider with the composer on every
                // composition, so they follow the provider's current value.
                val insets = (second as Function2<Any?, Any?, Any?>).invoke(composer, 0) as d0.r0_2
                val inspectorInfo: f1.h_2 = d0.u0_2.a
                val insetsModifier = H0.a_2.b(widthModifier, S2.m_2(insets, 4))
                val animatable = third as X.c_2
                val invalidLayer = composer.changedInstance(animatable)
                var layerBlock = composer.rememberedValue()
                if (invalidLayer || layerBlock === Composer.Empty) {
                    // The layer block is rebuilt only when the animatable instance changes.
                    layerBlock = g0.u_2(animatable, 17)
                    composer.updateRememberedValue(layerBlock)
                }
                val layerModifier = androidx.compose.ui.graphics.a_2.a(insetsModifier, layerBlock as (Any?) -> Unit)
                val measurePolicy = d0.z_2.a(d0.n_2.c, H0.b_2.g0, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = H0.a_2.d(layerModifier, composer)
                val factory = g1.i_2.b
                // This is the column node for the whole sheet. It is created on first insertion,
                // reused afterwards, and closed by the endNode at the end.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = g1.i_2.e
                androidx.compose.runtime.d_2.U(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = g1.i_2.d
                androidx.compose.runtime.d_2.U(composer, localMap, setLocalMap)
                val setCompositeKeyHash = g1.i_2.f
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    P2.V_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = g1.i_2.c
                androidx.compose.runtime.d_2.U(composer, materialized, setModifier)
                val columnScope = layout.B_2.a
                // The group holds the drag handle only when one is given. A null dragHandle leaves
                // the group empty, and the content is emitted after it in both cases.
                composer.startReplaceGroup(-1636564008)
                val dragHandle = fourth as C0.c_2?
                if (dragHandle != null) {
                    // The three descriptions are looked up on every composition and key the
                    // semantics block. A change in any of them, such as after a locale switch,
                    // rebuilds that block.
                    val collapseDescription = s0.z_2.g(composer, R.string.m3c_bottom_sheet_collapse_description)
                    val dismissDescription = s0.z_2.g(composer, R.string.m3c_bottom_sheet_dismiss_description)
                    val expandDescription = s0.z_2.g(composer, R.string.m3c_bottom_sheet_expand_description)
                    val handleModifier = columnScope.a(modifier, H0.b_2.h0)
                    val sheetState = seventh as O2_2
                    val stateChanged = composer.changed(sheetState) or composer.changed(dismissDescription)
                    val onDismiss = first
                    val actionsChanged = stateChanged or composer.changed(onDismiss) or composer.changed(expandDescription)
                    val coroutineScope = fifth as Vc.c_2
                    val invalidSemantics = actionsChanged or composer.changedInstance(coroutineScope) or
                        composer.changed(collapseDescription)
                    var semanticsBlock = composer.rememberedValue()
                    // The semantics block is rebuilt when the sheet state, any description,
                    // onDismiss or the coroutine scope changes.
                    if (invalidSemantics || semanticsBlock === Composer.Empty) {
                        semanticsBlock = d0.v_2(
                            sheetState,
                            dismissDescription,
                            expandDescription,
                            collapseDescription,
                            onDismiss,
                            coroutineScope,
                            3,
                        )
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val semanticsModifier = n1.m_2.b(handleModifier, true, semanticsBlock as (Any?) -> Unit)
                    val handlePolicy = d0.t_2.e(H0.b_2.a, false)
                    val handleKeyHash = composer.compoundKeyHash
                    val handleLocalMap = composer.currentCompositionLocalMap
                    val handleMaterialized = H0.a_2.d(semanticsModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The handle's node reuses the factory of the outer column node.
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.U(composer, handlePolicy, setMeasurePolicy)
                    androidx.compose.runtime.d_2.U(composer, handleLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != handleKeyHash) {
                        P2.V_2.v(handleKeyHash, composer, handleKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, handleMaterialized, setModifier)
                    h9.o_2.m(0, dragHandle, composer, true)
                }
                composer.endReplaceGroup()
                (sixth as C0.c_2).invoke(columnScope, composer, 6)
                composer.endNode()
                return Unit
            }
        }
    }
}
