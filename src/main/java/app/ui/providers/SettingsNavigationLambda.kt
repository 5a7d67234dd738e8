/*
 * Maps an integer type to one small action over a single untyped value: returning it as a fragment
 * or Host, resolving a ViewModelStoreOwner through another lambda, or a toggle, credential error,
 * state reset, context-menu read or value construction. Each branch casts the value to the type it
 * needs, so an instance built with a mismatched value and type fails with a ClassCastException
 * only when invoked.
 */
package app.ui.providers

import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.compose.ui.unit.IntOffset
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.ViewModelStoreOwner
import app.classpath.ClasspathHolder
import app.ui.contextmenu.ContextMenuState
import app.compose.EasyDensValue
import app.compose.base.ValueAnchor
import androidx.credentials.CredentialManagerCallback as CredentialCallback
import app.geometry.Offsets
import app.host.Host
import app.state.InitialState
import app.state.StateHolder
import app.toggle.ToggleHolder
import com.jalrezo.masterapp.settings.about.AboutFragment
import com.jalrezo.masterapp.settings.about.AcknowledgeListFragment
import com.jalrezo.masterapp.settings.alcohol_calculation.views.AlcoholCalculationFragment
import com.jalrezo.masterapp.settings.calculations.CalculationsSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.EasyDensCalculationSettingsFragment
import com.jalrezo.masterapp.settings.calculations.easydens.views.TemperatureCoefficientFragment
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorFragment as TemperatureConversionFragment
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorFragment as ToolVolumeFragment
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorFragment as ToolWeightConversionFragment
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.WineMultiConversionFragment

/**
 * Small lambda bodies selected by [type]: view-model owner producers for settings and tool
 * fragments, plus a few state and callback actions.
 */
class SettingsNavigationLambda(private val fragment: Any, private val type: Int) : () -> Any?
{
	/**
	 * Side-effect branches return Unit; all others return what their cast or call produced.
	 */
	override fun invoke(): Any?
	{
		// Types 0 to 28 are listed; any other value, negatives included, falls to the else branch,
		// which expects a ClasspathHolder.
		when (type) {
			0 -> {
				// FragmentStoreProvider's else kind returns the FoundBluetoothDevicesFragment
				// itself; this cast requires the provider's result to be a ViewModelStoreOwner.
				return (fragment as FragmentStoreProvider).invoke() as ViewModelStoreOwner
			}
			1 -> {
				return fragment as AboutFragment
			}
			2 -> {
				// Delegates to another instance; the cast throws unless that inner kind returns a
				// ViewModelStoreOwner, such as a fragment from a fragment-returning kind.
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			3 -> {
				// Same rule for any function value: its result must be a ViewModelStoreOwner.
				return (fragment as () -> Any?).invoke() as ViewModelStoreOwner
			}
			4 -> {
				return fragment as AcknowledgeListFragment
			}
			5 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			6 -> {
				return fragment as TemperatureConversionFragment
			}
			7 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			8 -> {
				val toggle = fragment as ToggleHolder
				// Passes the inverse of the current flag, so an enabled toggle receives
				// onToggle(false).
				toggle.onToggle(!toggle.isEnabled)
				return Unit
			}
			9 -> {
				return fragment as AlcoholCalculationFragment
			}
			10 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			11 -> {
				return fragment as ToolVolumeFragment
			}
			12 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			13 -> {
				// The unsupported case is reported through the callback's onError, not thrown, so
				// the caller's error path handles it.
				val exception = GetCredentialUnsupportedException("Your device doesn't support credential manager")
				(fragment as CredentialCallback<GetCredentialResponse, GetCredentialException>).onError(exception)
				return Unit
			}
			14 -> {
				return fragment as CalculationsSettingsFragment
			}
			15 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			16 -> {
				return fragment as ToolWeightConversionFragment
			}
			17 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			18 -> {
				// Returned as is, with no further conversion.
				return fragment as Host
			}
			// Resets the holder's observable state to InitialState.
			19 -> {
				(fragment as StateHolder).state.value = InitialState
				return Unit
			}
			20 -> {
				// Reads the context menu's current value at call time.
				return (fragment as ContextMenuState).currentValue()
			}
			21 -> {
				// The EasyDensValue starts from the anchor with a value of 0.0f.
				return EasyDensValue(fragment as ValueAnchor, 0.0f)
			}
			22 -> {
				val offsets = fragment as Offsets
				// Both coordinates are packed into one value, the IntOffset.
				return IntOffset(offsets.x, offsets.y)
			}
			23 -> {
				return fragment as WineMultiConversionFragment
			}
			24 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			25 -> {
				return fragment as EasyDensCalculationSettingsFragment
			}
			26 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			27 -> {
				return fragment as TemperatureCoefficientFragment
			}
			28 -> {
				return (fragment as SettingsNavigationLambda).invoke() as ViewModelStoreOwner
			}
			else -> {
				// Reached for every type not listed above, for example 29 or -1.
				val holder = fragment as ClasspathHolder
				// The holder's own classLoader is passed in, so the roots come from that loader.
				return holder.toClasspathRoots(holder.classLoader)
			}
		}
	}
}
