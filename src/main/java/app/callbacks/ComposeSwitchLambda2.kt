/*
 * Dispatches on caseIndex to one of eight Compose content bodies, each called with a scope object,
 * the active Composer and a changed-flags int. Each branch casts o1 to the scope it expects and
 * target to the object it renders for, so a wrong pairing of caseIndex and target throws
 * ClassCastException. Before emitting anything, every branch tests the flags and lets the composer
 * skip the whole group when the inputs are unchanged and the composer is skipping. Content is then
 * emitted through invokeComposable, except case 6, which calls target directly. Every path returns
 * Unit.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.brewing.project.Device2
import app.compose.invokeComposable
import app.instruments.DeviceItems
import app.sheets.SheetContent
import app.theme.Corners
import app.ui2.ContentLambda
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.subscription.BottomSection
import com.jalrezo.masterapp.debug.subscription.DebugSubscriptionFragment
import com.jalrezo.masterapp.debug.subscription.LeadingAction
import com.jalrezo.masterapp.debug.subscription.LowerAction
import com.jalrezo.masterapp.debug.subscription.MiddleSection
import com.jalrezo.masterapp.debug.subscription.TopSection
import com.jalrezo.masterapp.debug.subscription.TrailingAction
import com.jalrezo.masterapp.debug.subscription.UpperAction
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.recipes.RecipesCallbackAdapter
import com.jalrezo.masterapp.recipes.RecipesViewModel
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import dimens.Spacing

/**
 * One instance is bound to one branch for its whole life, because caseIndex is fixed at
 * construction and target holds the fragment, device, view model, content lambda or picker state
 * that branch needs. The opt-in is required because the final branch uses DatePicker.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ComposeSwitchLambda2(val target: Any?, val caseIndex: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any {
        // The third argument carries the changed flags and must be a Number, so null or any other
        // type fails here before any branch runs.
        val i = (o3 as Number).toInt()
        val composer = o2 as Composer
        when (caseIndex) {
            0 -> {
                val itemScope = o1 as LazyItemScope
                // Skipping is possible only when bit 4 is set and bit 0 is clear. For example, i =
                // 16 gives 16 and 17 = 16, so the group may skip, while i = 17 gives 17 and always
                // recomposes.
                if ((i and 0b10001) == 0b10000) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                invokeComposable(composer) { (target as ManageDevicesComposeFragment).showContent(Modifier) }
                return Unit
            }
            1 -> {
                // OnboardingFragment
                val contentPadding = o1 as PaddingValues
                // When bits 1 and 2 are both clear, the caller has not said whether the padding
                // changed, so the composer is asked. A changed value ORs in 4 and an unchanged one
                // ORs in 2.
                val scopeDirty = if (i and 0b110 == 0) {
                    i or if (composer.changed(contentPadding)) 0b100 else 0b10
                } else {
                    i
                }
                // Skipping also needs bit 1, which marks the padding as unchanged. For example, i
                // = 16 with unchanged padding gives 18 and 18 and 19 = 18, so the group may skip.
                // Changed padding gives 20 and 20 and 19 = 16, so it recomposes.
                if ((scopeDirty and 0b10011) == 0b10010) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The padding modifier is built first and spacing is applied on top of it, so the
                // spacing ends up inside the padded area.
                // The padding modifier is built first and spacing is applied on top of it, so the
                // spacing ends up inside the padded area.
                val spacing = Spacing.standard
                // The casts happen before the content lambda, so a wrong target type fails here
                // rather than partway through emitting UI.
                val fragment = target as OnboardingFragment
                invokeComposable(composer) {
                    Column(Modifier.padding(contentPadding).padding(spacing), Arrangement.spacedBy(spacing), Alignment.CenterHorizontally) {
                        // The inner column reuses the spacing and alignment of the outer column, but
                        // gets its own modifier; the two header calls land inside it.
                        Column(Modifier.padding(horizontal = 40.0f.dp), Arrangement.spacedBy(spacing), Alignment.CenterHorizontally) {
                            fragment.title()
                            fragment.description()
                        }
                        // Only the body receives the weighted modifier; the footer is emitted after it with none.
                        fragment.appList(Modifier.weight(1f))
                        fragment.continueButton()
                    }
                }
                return Unit
            }
            2 -> {
                // WelcomeFragment
                val contentPadding = o1 as PaddingValues
                val scopeDirty = if (i and 0b110 == 0) {
                    i or if (composer.changed(contentPadding)) 0b100 else 0b10
                } else {
                    i
                }
                if ((scopeDirty and 0b10011) == 0b10010) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val spacing = Spacing.standard
                val fragment = target as WelcomeFragment
                invokeComposable(composer) {
                    // Unlike the onboarding layout, only vertical spacing is added around the
                    // padding, and the column scrolls with a scroll state remembered inside this
                    // composition. Content taller than the screen therefore scrolls instead of
                    // being squeezed.
                    Column(
                        Modifier.padding(contentPadding).padding(vertical = spacing).verticalScroll(rememberScrollState()),
                        Arrangement.Center, Alignment.CenterHorizontally,
                    ) {
                        Column(Modifier.padding(horizontal = 40.0f.dp), Arrangement.spacedBy(spacing), Alignment.CenterHorizontally) {
                            fragment.WelcomeTitle()
                            fragment.WelcomeDescription()
                        }
                        // The items and the button have no weight, so with centered arrangement
                        // the whole block sits in the middle when it fits and scrolls when it does
                        // not.
                        fragment.WelcomeItems()
                        fragment.FinishButton()
                    }
                }
                return Unit
            }
            3 -> {
                // DebugSubscriptionFragment
                val itemScope = o1 as LazyItemScope
                if ((i and 0b10001) == 0b10000) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The replace group wraps only the card column and is closed at the matching
                // endReplaceGroup. The skip return above comes before it opens, so start and end
                // stay paired on every path.
                composer.startReplaceGroup(-2146815527)
                val fragment = target as DebugSubscriptionFragment
                invokeComposable(composer) {
                    Column(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(Corners.radius))
                            .background(colorResource(R.color.backgroundCustomCardView)),
                        Arrangement.Top, Alignment.Start,
                    ) {
                        // The three sections are separated by a divider between each pair.
                        fragment.TopSection()
                        HorizontalDivider()
                        fragment.MiddleSection()
                        HorizontalDivider()
                        fragment.BottomSection()
                    }
                }
                composer.endReplaceGroup()
                // The action column is emitted after the group closes, as a sibling of the card,
                // with a fixed 10 dp gap between the four actions.
                invokeComposable(composer) {
                    Column(Modifier, Arrangement.spacedBy(10.0f.dp), Alignment.Start) {
                        fragment.LeadingAction()
                        fragment.UpperAction()
                        fragment.LowerAction()
                        fragment.TrailingAction()
                    }
                }
                return Unit
            }
            4 -> {
                val itemScope = o1 as LazyItemScope
                if ((i and 0b10001) == 0b10000) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Here target is the Device2 itself rather than a fragment, so each lazy item is
                // built around its own device.
                invokeComposable(composer) { DeviceItems.DeviceItem(target as Device2) }
                return Unit
            }
            5 -> {
                val sheetScope = o1 as ColumnScope
                if ((i and 0b10001) == 0b10000) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The group gives the remembered callback a fixed slot, so rememberedValue reads
                // back the value stored on the previous composition.
                composer.startReplaceGroup(-2124570887)
                val viewModel = target as RecipesViewModel
                // The callback is kept in the composition. It is rebuilt only when the viewModel
                // differs from the remembered one or the slot still holds Composer.Empty, so an unchanged
                // viewModel keeps receiving the same RecipesCallbackAdapter instance.
                val changed = composer.changedInstance(viewModel)
                var updatedCallback = composer.rememberedValue()
                if (changed || updatedCallback === Composer.Empty) {
                    updatedCallback = RecipesCallbackAdapter(viewModel, 0)
                    composer.updateRememberedValue(updatedCallback)
                }
                // The cast is unchecked, so it holds only because the adapter can be called with
                // one argument. The group must close before the sheet content is emitted.
                val callback = updatedCallback as (Any?) -> Unit
                composer.endReplaceGroup()
                // As long as the view model is unchanged, the sheet receives the same callback
                // instance on every recomposition.
                invokeComposable(composer) { SheetContent.Content(onCreated = callback) }
                return Unit
            }
            6 -> {
                // The branch calls the target directly with the composer and a flags value of 0,
                // so the content does not see this lambda's own flags.
                val buttonScope = o1 as RowScope
                if ((i and 0b10001) == 0b10000) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                (target as ContentLambda).invoke(composer, 0)
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 6, including negative values, reaches this
                // date-picker branch.
                val dialogScope = o1 as ColumnScope
                if ((i and 0b10001) == 0b10000) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The picker reads and writes the caller's DatePickerState, so the selected date
                // lives outside this lambda. The mode toggle is hidden.
                invokeComposable(composer) { DatePicker(target as DatePickerState, showModeToggle = false) }
                return Unit
            }
        }
    }
}
