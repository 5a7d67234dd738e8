/*
 * Ten bodies share one two-argument class: kind picks the branch, and first and second carry the
 * values that branch captured, cast back on use. Each composable branch takes a Composer and
 * changed flags, skips when the flags and composer allow it, and otherwise emits one screen piece
 * such as a paywall dialog, a list or placeholder, a text-field container, recipe and device rows,
 * a batch column or a navigation host. Branches 1 and 6 build their layout node by hand: start a
 * reusable node, create or reuse it, set the measure policy, locals, key hash and modifier, emit
 * the children, then end the node, and that order must hold. Callbacks are cached in composer
 * slots and rebuilt only when their inputs change. Kind 8 is not composable at all.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")

package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import app.brewing.project.Device2
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.callbacks.ActionDispatcher
import app.navigation.AppRouteGraph
import app.launcher.LaunchAction
import app.list.ListComposables
import app.navigation.AppRoute
import app.placeholder.PlaceholderComposables
import app.recipe.ui2.BeerColorItemView
import app.recipe.ui2.RecipeCard
import app.ui.common.CommonComposables
import dimens.AppDimensions
import app.ui2.FormComponents
import app.shapes.AppShapes
import app.settings.TiltColorParser
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors

/**
 * Content lambdas of several screens sharing one class; [kind] selects the body.
 * Kind 8 is a two-argument predicate instead of composable content.
 */
class ScreenLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Kinds above 8 or below 0 fall into the else branch, so the navigation host is the default
     * body.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags equal 2 and the composer can skip, emission
                // is skipped; each composable branch below repeats this test.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The close action is only offered when no paywall reason is given
                    invokeComposable(composer) { PaywallDialog(
                        if ((first as PaywallReason) == PaywallReason.none) second as () -> Unit else null,
                    ) }
                }
                // This returns Unit either way, because the function type needs a value even for a
                // composable body.
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    val boxModifier = padding(
                        modifier.fillMaxWidth(1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        AppDimensions.spacingLarge.value,
                    )
                    // The Box measure policy is aligned to TopStart with propagateMinConstraints
                    // false, so children keep their own minimum sizes.
                    val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // startReusableNode must be paired with the endNode at the end of this branch,
                    // and every child emitted in between belongs to this Box.
                    composer.startReusableNode()
                    // On the first composition a new node is created from the factory; on later
                    // passes the existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the stored value differs,
                    // so an unchanged hash costs no node update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // Reading isEmpty from the snapshot list during composition records the read,
                    // so adding the first item or removing the last one recomposes into the other
                    // branch.
                    val items = first as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                    if (items.isEmpty()) {
                        // Separate replace groups for the empty and non-empty cases keep their
                        // slots apart, so switching between them drops the other branch's
                        // remembered values instead of mismatching them.
                        composer.startReplaceGroup(162012531)
                        composer.startReplaceGroup(420871918)
                        val launcher = second as androidx.activity.compose.ManagedActivityResultLauncher<*, *>
                        // The launch action is rebuilt on first composition (Composer.Empty) or
                        // when a different launcher instance arrives; otherwise the cached one
                        // keeps a stable identity for the clickable.
                        val invalid = composer.changedInstance(launcher)
                        var launchAction = composer.rememberedValue()
                        if (invalid || launchAction === Composer.Empty) {
                            launchAction = LaunchAction(launcher, 2)
                            composer.updateRememberedValue(launchAction)
                        }
                        val onClick = launchAction as () -> Unit
                        composer.endReplaceGroup()
                        invokeComposable(composer) { PlaceholderComposables.EmptyListPlaceholder(
                            clickable(modifier, onClick),
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(162280495)
                        invokeComposable(composer) { ListComposables.ItemList(items) }
                        composer.endReplaceGroup()
                    }
                    // Closing the node here ends the Box started by startReusableNode above.
                    composer.endNode()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val container = OutlinedTextFieldDefaults
                    val shape = AppShapes.inputShape
                    val colors = second as TextFieldColors
                    // Material 3's outlined container is drawn enabled and not in error, using the
                    // caller's interaction source and colors and the app's input shape.
                    invokeComposable(composer) { container.Container(
                        true,
                        false,
                        first as androidx.compose.foundation.interaction.InteractionSource,
                        androidx.compose.ui.Modifier,
                        colors,
                        shape,
                    ) }
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 0f
                    // The color unit is read from the fragment's repository each time this branch
                    // composes, then cast to ColorUnit, so a wrong element type fails here.
                    val unit = (
                        (first as BatchDetailFragment).viewModel.dataStoreRepository.colorUnits.first()
                    ) as ColorUnit
                    // The recipe card is laid out with zero vertical spacing.
                    invokeComposable(composer) { RecipeCard(second as RecipeState, unit, verticalSpacing = androidx.compose.ui.unit.Dp(spacing)) }
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val deviceType = first as DeviceType
                    // The row shows the device type's icon and short name and passes second as its
                    // click action; the other optional slots are left empty.
                    invokeComposable(composer) { FormComponents.Item(
                        null,
                        deviceType.deviceIcon,
                        deviceType.usesVector,
                        deviceType.deviceNameShort,
                        null,
                        null,
                        null,
                        false,
                        second as () -> Unit,
                    ) }
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entity = first as Device2
                    val iconResId = entity.type.imageResId
                    val usesVector = entity.type.usesVector
                    val description = entity.name
                    // The tilt color is parsed from the device's name and may be null, in which
                    // case the row gets no color.
                    val color: TiltColor? = TiltColorParser.parseTiltColor(entity.name)
                    composer.startReplaceGroup(-210869630)
                    val onSelect = second as (Any?) -> Unit
                    // The cached navigate action is invalidated when onSelect changes by equality
                    // or when a different entity instance arrives, so the row never calls a stale
                    // callback or device.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(entity)
                    var onNavigate = composer.rememberedValue()
                    if (invalid || onNavigate === Composer.Empty) {
                        onNavigate = ActionDispatcher(26, onSelect, entity)
                        composer.updateRememberedValue(onNavigate)
                    }
                    composer.endReplaceGroup()
                    invokeComposable(composer) { FormComponents.Item(
                        null,
                        iconResId,
                        usesVector,
                        null,
                        color,
                        description,
                        null,
                        false,
                        onNavigate as () -> Unit,
                    ) }
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    // The column is arranged Top and aligned Start, and its measure policy is
                    // obtained through composableValue before the node is started.
                    val measurePolicy = composableValue(composer) { androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start) }
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The header is emitted inside the same column node, ahead of the batches.
                    invokeComposable(composer) { CommonComposables.ListHeader() }
                    composer.startReplaceGroup(-2111197251)
                    val recipeState = first as RecipeState
                    for (batch in recipeState.usableProjects) {
                        // isLast uses equality with the final element. With batches A, B and C,
                        // only C is marked last; if an earlier batch equals the last one, it is
                        // marked last too. An empty list skips the loop, so only the header shows.
                        val isLast = batch == recipeState.usableProjects.last()
                        invokeComposable(composer) { (second as RecipeDetailFragment).BatchListItem(batch, isLast) }
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val unit = second as ColorUnit
                    invokeComposable(composer) { BeerColorItemView(first as Recipe, unit) }
                }
                return Unit
            }
            8 -> {
                // The predicate returns true only when p1 equals first and p2 equals second, in
                // that order; a swapped pair returns false.
                val left = p1 as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
                val right = p2 as kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
                return left == (first as kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) && right == (second as kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor)
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The nav controller is remembered, so the same controller survives
                    // recompositions of this branch.
                    val navController = composableValue(composer) { androidx.navigation.compose.rememberNavController() }
                    composer.startReplaceGroup(1825676976)
                    val onNavigate = second as () -> Unit
                    // The graph builder is rebuilt when onNavigate, the nav controller or the
                    // route changes, or on first composition; otherwise NavHost receives the same
                    // builder instance.
                    val invalid = composer.changed(onNavigate) or composer.changedInstance(navController)
                    val route = first as AppRoute
                    val invalidRoute = invalid or composer.changed(route)
                    var builder = composer.rememberedValue()
                    if (invalidRoute || builder === Composer.Empty) {
                        builder = AppRouteGraph(onNavigate, navController, route)
                        composer.updateRememberedValue(builder)
                    }
                    composer.endReplaceGroup()
                    // The route in first serves as the start destination, and the same route was
                    // captured by the graph builder above.
                    invokeComposable(composer) { androidx.navigation.compose.NavHost(
                        navController,
                        first as AppRoute,
                        builder = builder as (androidx.navigation.NavGraphBuilder) -> Unit,
                    ) }
                }
                return Unit
            }
        }
    }
}
