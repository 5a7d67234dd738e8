package app.callbacks

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.runtime.l_2
import androidx.datastore.preferences.protobuf.n0_2
import app.brewing.project.Device2
import app.compose.ui.ContentLambda
import app.instruments.DeviceItems
import app.layout.Arrangements
import app.layout.ColumnContent
import app.layout.ColumnMeasure
import app.layout.PaddingSpec
import app.layout.RowContent
import app.lazylist.ListItemScope
import app.material.DatePickers
import app.material.PickerState
import app.modifiers.Clips
import app.node.NodeOps
import theme.ColorResources
import app.shape.CornerShapes
import app.sheets.SheetContent
import app.sizing.Sizes
import app.support.ComposeSupport
import app.theme.Corners
import dimens.Spacing
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.ModifierCompanion
import app.ui2.FormComponents
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.subscription.DebugSubscriptionFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.recipes.RecipesCallbackAdapter
import com.jalrezo.masterapp.recipes.RecipesViewModel
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * One three-argument callback shared by several screens. caseIndex picks the body, and target is
 * cast to the type that body expects, so a mismatched pair throws ClassCastException only when
 * invoked. o2 must be a ComposerImpl and o3 carries the flag bits as a Number.
 */
class ComposeSwitchLambda2(val target: Any?, val caseIndex: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        val i = (o3 as Number).toInt()
        val composer = o2 as Composer
        val composerImpl = composer as ComposerImpl
        when (caseIndex) {
            0 -> {
                val itemScope = o1 as ListItemScope
                // The early return is reachable only when bit 4 is set and bit 0 is clear. For
                // example, 0b10000 qualifies, while 0b10001 and 0b00000 always fall through to
                // DevicesContent.
                if ((i and 0b10001) == 0b10000) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                (target as ManageDevicesComposeFragment).DevicesContent(null, composer, 0)
                return Unit
            }
            1 -> {
                // OnboardingFragment
                val contentPadding = o1 as PaddingSpec
                // If bits 1 and 2 of the incoming flags are both clear, they are filled from the
                // composer's check on contentPadding: 0b100 when it reports true, 0b10 otherwise.
                // Flags where the caller already set either bit are used unchanged.
                val scopeDirty = if (i and 0b110 == 0) {
                    i or if (composerImpl.f(contentPadding)) 0b100 else 0b10
                } else {
                    i
                }
                // This mask also takes bits 0 and 1 into account. Returning early needs bit 4 and
                // bit 1 set with bit 0 clear, so 0b10010 can return but 0b10100 never does.
                if ((scopeDirty and 0b10011) == 0b10010) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // The padding modifier is built first and spacing is applied on top of it, so the
                // spacing ends up inside the padded area.
                val outerModifier = a_2.h(c_2.c, contentPadding)
                val spacing = Spacing.standard
                val mod = a_2.i(outerModifier, spacing)
                val alignment = Alignments.horizontalCenter
                val columnMeasurer = ColumnMeasure.policy(Arrangements.spacedBy(spacing), alignment, composer, 0b110110)
                val compositionLevel = composerImpl.Q
                val localDensity = composerImpl.m()
                val columnModifier = ComposedModifiers.materialize(mod, composer)
                val createNode = NodeOps.create
                // Each node here repeats the same order: open with U(), then set the measure
                // policy, locals, key hash and finally the modifier. Every U() in this body is
                // matched by a later p(true), so adding a node means adding both.
                composerImpl.U()
                if (composerImpl.P) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.d0()
                }
                d_2.U(composer, columnMeasurer, NodeOps.setMeasurePolicy)
                d_2.U(composer, localDensity, NodeOps.setLocals)
                if (composerImpl.P || composerImpl.G() != compositionLevel) {
                    ComposeSupport.updateKeyHash(compositionLevel, composerImpl, compositionLevel, NodeOps.setKeyHash)
                }
                d_2.U(composer, columnModifier, NodeOps.setModifier)
                val buttonMod = a_2.k(ModifierCompanion.instance, 40.0f, 0.0f, 2)
                // The inner column reuses createNode and the spacing and alignment of the outer
                // column, but gets its own modifier.
                val columnMeasurer2 = ColumnMeasure.policy(Arrangements.spacedBy(spacing), alignment, composer, 0b110110)
                val compositionLevel2 = composerImpl.Q
                val localDensity2 = composerImpl.m()
                val buttonModifier = ComposedModifiers.materialize(buttonMod, composer)
                composerImpl.U()
                if (composerImpl.P) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.d0()
                }
                d_2.U(composer, columnMeasurer2, NodeOps.setMeasurePolicy)
                d_2.U(composer, localDensity2, NodeOps.setLocals)
                if (composerImpl.P || composerImpl.G() != compositionLevel2) {
                    ComposeSupport.updateKeyHash(compositionLevel2, composerImpl, compositionLevel2, NodeOps.setKeyHash)
                }
                d_2.U(composer, buttonModifier, NodeOps.setModifier)
                val fragment = target as OnboardingFragment
                // Both header calls land inside the inner column. The first p(true) below closes
                // it, so Body and Footer become children of the outer column.
                fragment.HeaderLeading(composer, 0)
                fragment.HeaderTrailing(composer, 0)
                composerImpl.p(true)
                // Only Body receives the weighted modifier; Footer is emitted after it with none.
                val scrollModifier = ColumnContent.weighted(ModifierCompanion.instance)
                fragment.Body(scrollModifier, composer, 0)
                fragment.Footer(composer, 0)
                composerImpl.p(true)
                return Unit
            }
            2 -> {
                // WelcomeFragment
                val contentPadding = o1 as PaddingSpec
                val scopeDirty = if (i and 0b110 == 0) {
                    i or if (composerImpl.f(contentPadding)) 0b100 else 0b10
                } else {
                    i
                }
                if ((scopeDirty and 0b10011) == 0b10010) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                val outerModifier = a_2.h(c_2.c, contentPadding)
                val spacing = Spacing.standard
                val scrollModifier = a_2.k(outerModifier, 0.0f, spacing, 1)
                // Unlike case 1, the outer column arranges children with Arrangements.center, its
                // modifier comes from n0_2.M, and Body takes no modifier.
                val scrolledModifier = n0_2.M(scrollModifier, n0_2.z(composer), false, 14)
                val alignment = Alignments.horizontalCenter
                val columnMeasurer = ColumnMeasure.policy(Arrangements.center, alignment, composer, 0b110110)
                val compositionLevel = composerImpl.Q
                val localDensity = composerImpl.m()
                val columnModifier = ComposedModifiers.materialize(scrolledModifier, composer)
                val createNode = NodeOps.create
                composerImpl.U()
                if (composerImpl.P) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.d0()
                }
                d_2.U(composer, columnMeasurer, NodeOps.setMeasurePolicy)
                d_2.U(composer, localDensity, NodeOps.setLocals)
                if (composerImpl.P || composerImpl.G() != compositionLevel) {
                    ComposeSupport.updateKeyHash(compositionLevel, composerImpl, compositionLevel, NodeOps.setKeyHash)
                }
                d_2.U(composer, columnModifier, NodeOps.setModifier)
                val buttonMod = a_2.k(ModifierCompanion.instance, 40.0f, 0.0f, 2)
                val columnMeasurer2 = ColumnMeasure.policy(Arrangements.spacedBy(spacing), alignment, composer, 0b110110)
                val compositionLevel2 = composerImpl.Q
                val localDensity2 = composerImpl.m()
                val buttonModifier = ComposedModifiers.materialize(buttonMod, composer)
                composerImpl.U()
                if (composerImpl.P) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.d0()
                }
                d_2.U(composer, columnMeasurer2, NodeOps.setMeasurePolicy)
                d_2.U(composer, localDensity2, NodeOps.setLocals)
                if (composerImpl.P || composerImpl.G() != compositionLevel2) {
                    ComposeSupport.updateKeyHash(compositionLevel2, composerImpl, compositionLevel2, NodeOps.setKeyHash)
                }
                d_2.U(composer, buttonModifier, NodeOps.setModifier)
                val fragment = target as WelcomeFragment
                fragment.HeaderLeading(composer, 0)
                fragment.HeaderTrailing(composer, 0)
                composerImpl.p(true)
                fragment.Body(composer, 0)
                fragment.Footer(composer, 0)
                composerImpl.p(true)
                return Unit
            }
            3 -> {
                // DebugSubscriptionFragment
                val itemScope = o1 as ListItemScope
                if ((i and 0b10001) == 0b10000) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // This Q(...) call is balanced by the p(false) after the card column closes, so
                // the action column below sits outside it.
                composerImpl.Q(-2146815527)
                val radius = Corners.radius
                val alignment = Alignments.horizontalStart
                val arrangement = Arrangements.top
                val container = Sizes.fillWidth(ModifierCompanion.instance, 1.0f, ModifierCompanion.instance, 3)
                val rect = CornerShapes.RoundedCornerShape_0680j_4(radius)
                // The container is clipped to the rounded shape before the card colour is applied
                // to it.
                val containerWithShape = androidx.compose.foundation.a_2.c(
                    Clips.clip(container, rect),
                    ColorResources.colorOf(composerImpl, R.color.backgroundCustomCardView),
                )
                val columnMeasurer = ColumnMeasure.policy(arrangement, alignment, composerImpl, 0b110110)
                val compositionLevel = composerImpl.Q
                val localDensity = composerImpl.m()
                val columnModifier = ComposedModifiers.materialize(containerWithShape, composerImpl)
                val createNode = NodeOps.create
                composerImpl.U()
                if (composerImpl.P) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.d0()
                }
                d_2.U(composerImpl, columnMeasurer, NodeOps.setMeasurePolicy)
                d_2.U(composerImpl, localDensity, NodeOps.setLocals)
                if (composerImpl.P || composerImpl.G() != compositionLevel) {
                    ComposeSupport.updateKeyHash(compositionLevel, composerImpl, compositionLevel, NodeOps.setKeyHash)
                }
                d_2.U(composerImpl, columnModifier, NodeOps.setModifier)
                val fragment = target as DebugSubscriptionFragment
                // The three sections are separated by two SectionDivider calls, one between each
                // pair.
                fragment.TopSection(composerImpl, 0)
                FormComponents.SectionDivider(composerImpl, 0)
                fragment.MiddleSection(composerImpl, 0)
                FormComponents.SectionDivider(composerImpl, 0)
                fragment.BottomSection(composerImpl, 0)
                composerImpl.p(true)
                composerImpl.p(false)
                // The action column uses a fixed 10.0f gap and flag value 6 instead of the spacing
                // and flags the other columns use.
                val columnMeasurer2 = ColumnMeasure.policy(Arrangements.spacedBy(10.0f), alignment, composerImpl, 6)
                val compositionLevel2 = composerImpl.Q
                val localDensity2 = composerImpl.m()
                val buttonModifier = ComposedModifiers.materialize(ModifierCompanion.instance, composerImpl)
                composerImpl.U()
                if (composerImpl.P) {
                    composerImpl.l(createNode)
                } else {
                    composerImpl.d0()
                }
                d_2.U(composerImpl, columnMeasurer2, NodeOps.setMeasurePolicy)
                d_2.U(composerImpl, localDensity2, NodeOps.setLocals)
                if (composerImpl.P || composerImpl.G() != compositionLevel2) {
                    ComposeSupport.updateKeyHash(compositionLevel2, composerImpl, compositionLevel2, NodeOps.setKeyHash)
                }
                d_2.U(composerImpl, buttonModifier, NodeOps.setModifier)
                fragment.LeadingAction(composerImpl, 0)
                fragment.UpperAction(composerImpl, 0)
                fragment.LowerAction(composerImpl, 0)
                fragment.TrailingAction(composerImpl, 0)
                composerImpl.p(true)
                return Unit
            }
            4 -> {
                val itemScope = o1 as ListItemScope
                if ((i and 0b10001) == 0b10000) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                DeviceItems.DeviceItem(target as Device2, composer, 0)
                return Unit
            }
            5 -> {
                val sheetScope = o1 as ColumnContent
                if ((i and 0b10001) == 0b10000) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                composerImpl.Q(-2124570887)
                val viewModel = target as RecipesViewModel
                // The callback is kept in the composition. It is rebuilt only when the viewModel
                // differs from the remembered one or the slot still holds l_2.a, so an unchanged
                // viewModel keeps receiving the same RecipesCallbackAdapter instance.
                val changed = composerImpl.h(viewModel)
                var updatedCallback = composerImpl.G()
                if (changed || updatedCallback === l_2.a) {
                    updatedCallback = RecipesCallbackAdapter(viewModel, 0)
                    composerImpl.a0(updatedCallback)
                }
                // This cast is unchecked; only a RecipesCallbackAdapter stored above can reach it.
                val callback = updatedCallback as (Any?) -> Unit
                composerImpl.p(false)
                SheetContent.Content(null, callback, composerImpl, 0, 1)
                return Unit
            }
            6 -> {
                val buttonScope = o1 as RowContent
                if ((i and 0b10001) == 0b10000) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                (target as ContentLambda).invoke(composer, 0)
                return Unit
            }
            else -> {
                val dialogScope = o1 as ColumnContent
                if ((i and 0b10001) == 0b10000) {
                    if (composerImpl.x()) {
                        composerImpl.K()
                        return Unit
                    }
                }
                // Only the PickerState is supplied; every other optional argument is passed as
                // null or false.
                DatePickers.Picker(target as PickerState, null, null, null, null, false, null, composer, 0)
                return Unit
            }
        }
    }
}
