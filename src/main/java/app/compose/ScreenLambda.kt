package app.compose

import androidx.compose.runtime.Composer
import app.brewing.project.Device2
import app.brewing.project.Recipe
import app.brewing.project.RecipeState
import app.callbacks.ActionDispatcher
import app.dispatch2.DispatchLambda
import app.launcher.LaunchAction
import app.list.ListComposables
import app.navigation.AppRoute
import app.placeholder.PlaceholderComposables
import app.recipe.ui2.RecipeCardComposables
import app.ui.common.CommonComposables
import dimens.AppDimensions
import app.ui2.FormComponents
import app.shapes.AppShapes
import app.util2.AppUtils
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.TiltColor
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.jalrezo.masterapp.recipes.detail.RecipeDetailFragment
import r0.D3_2
import r0.i2_2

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
     * p1 and p2 are the composer and its changed flags for every composable kind. Kind 8 instead
     * takes two Nb.k_2 values and returns a Boolean. Each kind casts first and second to its own
     * types. A kind whose stored values have other types therefore throws ClassCastException on
     * the first call.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // the previous output is kept. skipToGroupEnd is then the only call, so the group
                // stays balanced without running the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The close action is only offered when no paywall reason is given
                    PaywallComposables.PaywallDialog(
                        if ((first as PaywallReason) == PaywallReason.none) second as () -> Unit else null,
                        composer,
                        0,
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The box fills the full width and gets only bottom padding of
                    // AppDimensions.spacingLarge.
                    val modifier = H0.o_2.b
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                        0.0f,
                        0.0f,
                        0.0f,
                        AppDimensions.spacingLarge,
                        7,
                    )
                    val measurePolicy = d0.t_2.e(H0.b_2.e, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = H0.a_2.d(boxModifier, composer)
                    val factory = g1.i_2.b
                    // The node is created on first insertion and reused on recomposition. The
                    // endNode after the list content closes it, so both branches below must stay
                    // between the two calls.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, then locals, then key hash, then modifier are applied to the
                    // node in this order. The same order is used for every node in this file.
                    androidx.compose.runtime.d_2.U(composer, measurePolicy, g1.i_2.e)
                    androidx.compose.runtime.d_2.U(composer, localMap, g1.i_2.d)
                    val setCompositeKeyHash = g1.i_2.f
                    // The composite key hash is written only when the node is new or the
                    // remembered hash differs. This avoids rewriting it on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        P2.V_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, materialized, g1.i_2.c)
                    val items = first as F0.y_2
                    // An empty list shows a clickable placeholder instead of the list. The two
                    // branches use different replace-group keys, so their remembered slots never
                    // mix when the list switches between empty and filled.
                    if (items.isEmpty()) {
                        composer.startReplaceGroup(162012531)
                        composer.startReplaceGroup(420871918)
                        val launcher = second as c.j_2
                        val invalid = composer.changedInstance(launcher)
                        var launchAction = composer.rememberedValue()
                        // The action is kept across recompositions and rebuilt only on first
                        // composition or when the launcher instance changes. Otherwise the
                        // placeholder gets the same click handler object each time.
                        if (invalid || launchAction === Composer.Empty) {
                            launchAction = LaunchAction(launcher, 2)
                            composer.updateRememberedValue(launchAction)
                        }
                        val onClick = launchAction as () -> Unit
                        composer.endReplaceGroup()
                        PlaceholderComposables.EmptyListPlaceholder(
                            androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7),
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(162280495)
                        ListComposables.ItemList(items, composer, 0)
                        composer.endReplaceGroup()
                    }
                    // This closes the node started above after either the placeholder or the list
                    // has been emitted.
                    composer.endNode()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val container = i2_2.a
                    val shape = AppShapes.inputShape
                    val colors = second as D3_2
                    container.a(
                        true,
                        false,
                        first as c0.k_2,
                        null,
                        colors,
                        shape,
                        0.0f,
                        0.0f,
                        composer,
                        100860342,
                        200,
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = 0f
                    // The entry taken from the settings' color units is cast to ColorUnit. An
                    // entry of another type throws ClassCastException here.
                    val unit = kotlin.collections.A_2.F(
                        (first as BatchDetailFragment).getViewModel().settings.colorUnits,
                    ) as ColorUnit
                    RecipeCardComposables.RecipeCard_UuyPYSY(second as RecipeState, unit, 0.0f, spacing, composer, 3072, 4)
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val deviceType = first as DeviceType
                    FormComponents.Item(
                        null,
                        deviceType.getDeviceIcon(),
                        deviceType.getUsesVector(),
                        deviceType.getDeviceName(),
                        null,
                        null,
                        null,
                        false,
                        second as () -> Unit,
                        composer,
                        24576,
                        225,
                    )
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entity = first as Device2
                    val iconResId = entity.type.getIconResId()
                    val usesVector = entity.type.getUsesVector()
                    val description = entity.name
                    val color: TiltColor = AppUtils.setDrawableTint(entity)
                    composer.startReplaceGroup(-210869630)
                    val onSelect = second as (Any?) -> Unit
                    // The click handler is rebuilt when either the callback or the device instance
                    // changes. Otherwise the remembered ActionDispatcher is reused.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(entity)
                    var onNavigate = composer.rememberedValue()
                    if (invalid || onNavigate === Composer.Empty) {
                        onNavigate = ActionDispatcher(26, onSelect, entity)
                        composer.updateRememberedValue(onNavigate)
                    }
                    composer.endReplaceGroup()
                    FormComponents.Item(
                        null,
                        iconResId,
                        usesVector,
                        null,
                        color,
                        description,
                        null,
                        false,
                        onNavigate as () -> Unit,
                        composer,
                        0,
                        201,
                    )
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(H0.o_2.b, 1.0f)
                    val measurePolicy = d0.z_2.a(d0.n_2.c, H0.b_2.g0, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = H0.a_2.d(columnModifier, composer)
                    val factory = g1.i_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.d_2.U(composer, measurePolicy, g1.i_2.e)
                    androidx.compose.runtime.d_2.U(composer, localMap, g1.i_2.d)
                    val setCompositeKeyHash = g1.i_2.f
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        P2.V_2.v(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, materialized, g1.i_2.c)
                    CommonComposables.ListHeader(composer, 0)
                    // One replace group wraps the whole loop, so the batch items share a single
                    // group however many there are, including none.
                    composer.startReplaceGroup(-2111197251)
                    val recipeState = first as RecipeState
                    for (batch in recipeState.getUsableProjects()) {
                        // getUsableProjects is read again for every batch. The last-item flag
                        // rests on equality with the value n0 returns for that same list.
                        val isLast = batch == kotlin.collections.s_2.n0(recipeState.getUsableProjects())
                        (second as RecipeDetailFragment).BatchListItem(batch, isLast, composer, 0)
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
                    RecipeCardComposables.BeerColorItemView(first as Recipe, unit, null, composer, 0, 4)
                }
                return Unit
            }
            8 -> {
                val left = p1 as Nb.k_2
                val right = p2 as Nb.k_2
                // This is true only when both arguments equal the stored values in the same order,
                // so swapped arguments give false. Arguments of another type throw
                // ClassCastException instead of returning false.
                return left == (first as Nb.b_2) && right == (second as Nb.b_2)
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val navController = a.a_2.q(arrayOf<P2.f0_2>(), composer)
                    composer.startReplaceGroup(1825676976)
                    val onNavigate = second as () -> Unit
                    val invalid = composer.changed(onNavigate) or composer.changedInstance(navController)
                    val route = first as AppRoute
                    // The builder depends on the callback, the nav controller and the route. A
                    // change to any one of them replaces the remembered DispatchLambda.
                    val invalidRoute = invalid or composer.changed(route)
                    var builder = composer.rememberedValue()
                    if (invalidRoute || builder === Composer.Empty) {
                        builder = DispatchLambda(onNavigate, navController, route, 12)
                        composer.updateRememberedValue(builder)
                    }
                    composer.endReplaceGroup()
                    app.bytes.Q.i(
                        navController,
                        first as AppRoute,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        builder as (Any?) -> Unit,
                        composer,
                        0,
                        0,
                    )
                }
                return Unit
            }
        }
    }
}
