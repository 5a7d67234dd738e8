/*
 * Lazily produces, on demand, either a ViewModel factory or a Compose side effect, with the
 * integer passed at construction deciding which body runs on every call to invoke. For most case
 * numbers, invoke forces the Lazy held in viewModelOwner, returns that owner's default factory if
 * it offers one, and otherwise returns the target fragment's default factory. Case 21 runs the
 * draw-cache block of a CacheDrawModifierNodeImpl, and case 22 copies a FocusTargetNode's focus
 * properties into a shared Ref.ObjectRef; both return Unit. Nothing is stored between calls, and
 * the types that target and viewModelOwner must have depend entirely on caseId. The suppression
 * lets this file reference declarations that Kotlin visibility rules would otherwise hide from it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.deviceupdate

import app.measure3.MeasureFragment
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.jalrezo.masterapp.DeviceBlacklistedFragment
import com.jalrezo.masterapp.ScanBarcodeFragment
import com.jalrezo.masterapp.account.AccountDialogFragment
import com.jalrezo.masterapp.graph.MeisterGraphFragment
import com.jalrezo.masterapp.iap.views.PremiumProFragment
import com.jalrezo.masterapp.measurement.abv.views.ABVCalculationMethodDialogFragment
import com.jalrezo.masterapp.measurement.measure_abv.views.MeasureAbvFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVRootFragment
import com.jalrezo.masterapp.measurement.abv.views.OnboardingABVStepFragment
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.onboarding.OnboardingAppCardFragment
import com.jalrezo.masterapp.settings.device_settings.update.views.ForceEasyDeviceUpdateFragment
import com.jalrezo.masterapp.settings.device_settings.views.EasyDens1SettingsFragment
import com.jalrezo.masterapp.settings.device_settings.views.EasyDens2SettingsFragment
import com.jalrezo.masterapp.settings.device_settings.views.EasyDeviceSettingsFragment
import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment
import com.jalrezo.masterapp.settings.displayunits.views.DisplayUnitsFragment
import com.jalrezo.masterapp.settings.measurement_mode.views.MeasurementModeFragment
import com.jalrezo.masterapp.settings.measurementunit.more_units.views.AppsPromotionDialogFragment
import com.jalrezo.masterapp.settings.measurement_unit.more_units.views.AppsPromotionFragment
import com.jalrezo.masterapp.settings.measurementunit.views.MeasureUnitConfigurationDialogFragment
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import com.jalrezo.masterapp.styles.StylesRootFragment
import kotlin.jvm.internal.Ref
import settings.measureunit.ui.MeasureUnitFragment

// Most cases resolve the owner's default ViewModel factory, falling back to the fragment's own.
class ViewModelFactoryLambda(val caseId: Int, val target: Any, val viewModelOwner: Any) : () -> Any? {
    /**
     * Returns Any? because the result is a ViewModel factory for the fragment cases and Unit for
     * cases 21 and 22, so a caller has to know which caseId it built. Each call redoes the work of
     * its branch, so the only caching is whatever the Lazy behind viewModelOwner provides.
     */
    override fun invoke(): Any? {
        // Values 0 to 28 each have a branch; any other value, including negatives and 29 upward,
        // falls to the else branch and is handled as an OnboardingAppCardFragment.
        when (caseId) {
            // Case 0 shows the shape that every factory-producing case below repeats, with only
            // the fragment class in the last cast changing.
            0 -> {
                // Reading value forces the Lazy, so the owner is resolved only now rather than at
                // construction. If viewModelOwner is not a Lazy, or its value is not a
                // ViewModelStoreOwner, this cast throws ClassCastException before any factory is
                // chosen.
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                // The safe cast gives null instead of throwing when the owner does not expose a
                // default factory, which is the only path to the fallback below.
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    // When the owner has a factory, it is returned and target is never cast, so a
                    // target of the wrong type goes unnoticed in this branch and only fails in the
                    // fallback.
                    return hasDefault.defaultViewModelProviderFactory
                }
                // Fallback example: caseId 0 with an owner that implements ViewModelStoreOwner but
                // not HasDefaultViewModelProviderFactory skips the return above and reaches here,
                // so the result is the ForceEasyDeviceUpdateFragment's own default factory. Any
                // other target type throws ClassCastException.
                return (target as ForceEasyDeviceUpdateFragment).defaultViewModelProviderFactory
            }
            // The same owner-first resolution as case 0, with an EasyDens1SettingsFragment as the
            // required fallback target.
            1 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as EasyDens1SettingsFragment).defaultViewModelProviderFactory
            }
            2 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as EasyDens2SettingsFragment).defaultViewModelProviderFactory
            }
            3 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as EasyDeviceSettingsFragment).defaultViewModelProviderFactory
            }
            4 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as ManageDevicesComposeFragment).defaultViewModelProviderFactory
            }
            // The fallback for case 5 requires a MeisterGraphFragment; the owner is still resolved
            // first and preferred whenever it has a default factory.
            5 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeisterGraphFragment).defaultViewModelProviderFactory
            }
            6 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as DisplayUnitsFragment).defaultViewModelProviderFactory
            }
            7 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as DeviceBlacklistedFragment).defaultViewModelProviderFactory
            }
            8 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as ScanBarcodeFragment).defaultViewModelProviderFactory
            }
            // Case 9 follows the owner-first rule, and target must be a PremiumProFragment only
            // when the owner lacks a default factory.
            9 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as PremiumProFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeasurementModeFragment).defaultViewModelProviderFactory
            }
            11 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as AccountDialogFragment).defaultViewModelProviderFactory
            }
            12 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as ABVCalculationMethodDialogFragment).defaultViewModelProviderFactory
            }
            // Cases 13 through 20 keep the same pattern, each naming a different fragment class as
            // the fallback.
            13 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeasureAbvFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as OnboardingABVFragment).defaultViewModelProviderFactory
            }
            15 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as OnboardingABVRootFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as OnboardingABVStepFragment).defaultViewModelProviderFactory
            }
            17 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as AppsPromotionDialogFragment).defaultViewModelProviderFactory
            }
            18 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as AppsPromotionFragment).defaultViewModelProviderFactory
            }
            19 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeasureUnitConfigurationDialogFragment).defaultViewModelProviderFactory
            }
            20 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeasureUnitFragment).defaultViewModelProviderFactory
            }
            // Unlike the cases around it, this produces no factory. It hands viewModelOwner, which
            // must be a CacheDrawScope, to the block held by target, which must be a CacheDrawModifierNodeImpl. Whatever that
            // call returns is discarded, and the caller gets Unit.
            21 -> {
                (target as CacheDrawModifierNodeImpl).block.invoke(viewModelOwner as CacheDrawScope)
                return Unit
            }
            // Unlike the factory cases, viewModelOwner here is a FocusTargetNode itself rather
            // than a Lazy wrapping an owner, so no Lazy is forced.
            22 -> {
                // Reads the node's current focus properties; calling invoke again reads them
                // afresh instead of reusing an earlier result.
                val state = (viewModelOwner as FocusTargetNode).fetchFocusProperties()
                (target as Ref.ObjectRef<Any>).element = state
                // The focus properties are not returned: they reach the caller only through the
                // element of the ObjectRef passed as target, which this call overwrites. A caller
                // that uses the return value gets Unit and has to read the ref instead.
                return Unit
            }
            // From case 23 on, the numbering goes back to factory resolution, so cases 21 and 22
            // are the only exceptions within 0 to 28.
            23 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as ContactSupportFragment).defaultViewModelProviderFactory
            }
            // Case 24 needs a SettingsFragment as the fallback target; a mismatched target is
            // detected only when the owner has no default factory.
            24 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as SettingsFragment).defaultViewModelProviderFactory
            }
            25 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as ConnectFragment).defaultViewModelProviderFactory
            }
            26 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeasureFragment).defaultViewModelProviderFactory
            }
            // Case 27 resolves through the owner first and falls back to a
            // MeasurementUnitDialogFragment.
            27 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as MeasurementUnitDialogFragment).defaultViewModelProviderFactory
            }
            // Case 28 is the highest explicit branch, falling back to a StylesRootFragment.
            28 -> {
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                return (target as StylesRootFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Reached for every caseId without its own branch, so an out-of-range number does
                // not fail here. It is treated as the onboarding card case and fails later only if
                // the casts below do not match.
                val owner = (viewModelOwner as Lazy<Any>).value as ViewModelStoreOwner
                val hasDefault = owner as? HasDefaultViewModelProviderFactory
                if (hasDefault != null) {
                    return hasDefault.defaultViewModelProviderFactory
                }
                // Example: caseId 40 whose owner has no default factory lands here, and the result
                // is the OnboardingAppCardFragment's factory, or a ClassCastException if target is
                // any other type.
                return (target as OnboardingAppCardFragment).defaultViewModelProviderFactory
            }
        }
    }
}
