/*
 * Packs many zero-argument actions into one Function0 class, where the index passed to the
 * constructor chooses which branch invoke() runs against the captured target and arg. Indices 2,
 * 4, 20 and 24 perform a navigation or callback side effect and return Unit. Every other index,
 * including any outside 0 to 28, forces a Lazy held in arg to get a ViewModelStoreOwner and
 * returns that owner's default ViewModel factory, or the target fragment's if the owner offers
 * none. Nothing is cached, so each invoke() repeats the lookup. The casts are checked only when
 * invoke() runs, so a mismatched index, target or arg fails then with ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.onboarding

import pagers.ScreenFragment
import app.ui.compose.SwipeableInfoCardsFragment
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.core.util.Consumer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import com.jalrezo.masterapp.product_ads.views.Dma35AdFragment
import com.jalrezo.masterapp.base.views.BaseWebViewFragment
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import com.jalrezo.masterapp.debug.register_device.DebugRegisterDeviceFragment
import com.jalrezo.masterapp.debug.subscription.DebugSubscriptionFragment
import com.jalrezo.masterapp.debug_menu.trigger_error.views.TriggerErrorFragment
import com.jalrezo.masterapp.debug_menu.trigger_warning.views.TriggerWarningFragment
import com.jalrezo.masterapp.debug_menu.views.DebugFragment
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.onboarding.OnboardingFragment
import com.jalrezo.masterapp.onboarding.WelcomeFragment
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.abvrecordings.ABVRecordingsFragment
import com.jalrezo.masterapp.projects.abvrecordings.detail.ZenmeVanFragment
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import com.jalrezo.masterapp.projects.add_value.views.AddValueFragment
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import com.jalrezo.masterapp.projects.alcohol_correction.views.ProjectAlcoholCorrectionFragment
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsFragment
import com.jalrezo.masterapp.projects.chooseproject.ChooseProjectFragment
import com.jalrezo.masterapp.projects.chooserecording.ChooseRecordingFragment
import com.jalrezo.masterapp.tools.items.beer_abv.ToolBeerAbvFragment
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterFragment
import com.jalrezo.masterapp.tools.items.brix_acid.BrixAcidCorrectionFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Shared lambda body; index selects which captured action runs. Most cases resolve the
// owner's default ViewModel factory, falling back to the fragment's own.
class ViewModelFactoryLambda(
    val index: Int,
    val target: Any,
    val arg: Any,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes the index at 2, so an instance built this way runs only the dismiss branch, with this
     * navigator as target and this entry as arg.
     */
    constructor(target: DialogNavigator, arg: BackStackEntry, flag: Boolean) : this(2, target, arg)

    /**
     * Returns a ViewModel factory for the factory indices and Unit for the four action indices, so
     * the Any? return type lets one body serve both kinds of caller.
     */
    override fun invoke(): Any? {
        // Dispatch uses index alone, and index is a val, so a given instance runs the same branch
        // on every call; target and arg are cast again inside each branch.
        when (index) {
            0 -> {
                // Reading value forces the Lazy on the first invoke(). If arg is not a Lazy or its
                // value is not a ViewModelStoreOwner, this cast throws before any fallback is
                // tried.
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                // The safe cast turns an owner that lacks HasDefaultViewModelProviderFactory into
                // null instead of an exception, and that null is what sends control to the
                // fragment fallback.
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                // The return inside the if leaves invoke() at once with the owner's factory, so
                // result is only ever assigned the fragment's factory. For example, if the Lazy
                // yields an owner that supplies a factory, that factory is returned and target is
                // never cast.
                val result = if (factory != null) return factory else (target as OnboardingFragment).defaultViewModelProviderFactory
                // Reached only when the owner had no default factory; target must then be an
                // OnboardingFragment, or the cast above throws.
                return result
            }
            // Same lookup as index 0, with WelcomeFragment as the fallback. A wrong target type
            // goes unnoticed whenever the owner supplies its own factory, because the fallback
            // cast is then skipped.
            1 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as WelcomeFragment).defaultViewModelProviderFactory
                return result
            }
            // This is the branch the secondary constructor selects. Target must be a
            // DialogNavigator and arg a back-stack entry, and returning Unit keeps the signature
            // shared with the factory branches.
            2 -> { (target as DialogNavigator).dismiss(arg as BackStackEntry); return Unit }
            // Falls back to LogsFragment. As in every factory branch, the Lazy is forced even when
            // the fragment's factory is the one returned.
            3 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as LogsFragment).defaultViewModelProviderFactory
                return result
            }
            // Pops the given entry from the ComposeNavigator. The false argument is the savedState
            // flag, so the navigator is asked not to keep saved state for what it pops.
            4 -> {
                (target as ComposeNavigator).popBackStack(arg as BackStackEntry, false)
                return Unit
            }
            // Example: index 5 with an owner that does not implement the interface gives a null
            // factory, so the DebugRegisterDeviceFragment's own factory is returned.
            5 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as DebugRegisterDeviceFragment).defaultViewModelProviderFactory
                return result
            }
            // Example: index 6 with an owner that implements the interface returns the owner's
            // factory, not the BatchesFragment's, even when the two differ.
            6 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as BatchesFragment).defaultViewModelProviderFactory
                return result
            }
            7 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as DebugSubscriptionFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback factory comes from the target as cast here, ABVRecordingsFragment. Code
            // that builds this index must pair it with that fragment type.
            8 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ABVRecordingsFragment).defaultViewModelProviderFactory
                return result
            }
            // Same shape as the other factory branches, with ZenmeVanFragment as the fallback
            // target type.
            9 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ZenmeVanFragment).defaultViewModelProviderFactory
                return result
            }
            10 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as Dma35AdFragment).defaultViewModelProviderFactory
                return result
            }
            11 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as TriggerErrorFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback target is AddBatchDialogFragment. Its default factory is read like that
            // of the other fragment fallbacks.
            12 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as AddBatchDialogFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback type is ScreenFragment. Any subclass of it also passes the cast, so
            // target may be a more specific screen.
            13 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ScreenFragment).defaultViewModelProviderFactory
                return result
            }
            14 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as AddValueFragment).defaultViewModelProviderFactory
                return result
            }
            15 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as EditRecordingFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback type is TriggerWarningFragment; an owner with its own factory bypasses
            // it entirely.
            16 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as TriggerWarningFragment).defaultViewModelProviderFactory
                return result
            }
            17 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ProjectAlcoholCorrectionFragment).defaultViewModelProviderFactory
                return result
            }
            18 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ArchivedProjectsFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback type is ToolBeerAbvFragment. A Lazy whose initializer throws surfaces
            // that exception from invoke() here.
            19 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ToolBeerAbvFragment).defaultViewModelProviderFactory
                return result
            }
            // Passes arg unchanged to the Consumer and returns Unit. The type argument of Any? is
            // unchecked at runtime, so the Consumer receives whatever arg holds, including null.
            20 -> { (target as Consumer<Any?>).accept(arg); return Unit }
            21 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as DebugFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback type is ChooseProjectFragment. The owner comes from arg and never from
            // target, so the two may be different objects.
            22 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ChooseProjectFragment).defaultViewModelProviderFactory
                return result
            }
            23 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ToolBeerColorConverterFragment).defaultViewModelProviderFactory
                return result
            }
            // The value read through the modifier node goes into the ref's element, not into the return
            // value. Callers must read the ref after invoke() returns, because the call itself
            // yields Unit.
            24 -> { (target as Ref.ObjectRef<Any?>).element = (arg as CompositionLocalConsumerModifierNode).currentValueOf(LocalPinnableContainer); return Unit }
            // The fallback type is BaseWebViewFragment, a base class, so target may be any
            // fragment derived from it.
            25 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as BaseWebViewFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback type is SwipeableInfoCardsFragment; the lookup order is the same as in
            // every factory branch: owner first, fragment second.
            26 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as SwipeableInfoCardsFragment).defaultViewModelProviderFactory
                return result
            }
            27 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as InstrumentMeasurementsFragment).defaultViewModelProviderFactory
                return result
            }
            // The fallback type is ChooseRecordingFragment. As in the other branches, a null
            // factory from the owner is the only path that reads target.
            28 -> {
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as ChooseRecordingFragment).defaultViewModelProviderFactory
                return result
            }
            else -> {
                // Any index not matched above, negative or greater than 28 included, ends up here
                // with BrixAcidCorrectionFragment as the fallback. An out-of-range index therefore
                // fails only if one of these casts fails. For example, index 40 with a valid Lazy
                // and an owner that has a factory returns that factory without error.
                val owner = (arg as Lazy<*>).value as ViewModelStoreOwner
                val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                val result = if (factory != null) return factory else (target as BrixAcidCorrectionFragment).defaultViewModelProviderFactory
                return result
            }
        }
    }
}
