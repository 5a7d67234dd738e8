/*
 * Handles a no-argument action on the ABV measurement screen, and the integer kind given at
 * construction decides which one runs. Kind 0 shows an info bottom sheet warning that the ABV
 * value is not valid, with a learn-more link taken from the current app. Any other kind opens the
 * paywall.
 */
package measurement.abv.callbacks

import app.navigation.FragmentNavigator
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.ActionGlobalInfoBottomSheet
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.measurement.abv.views.MeasureAbvFragment

class MeasureAbvAction(private val fragment: MeasureAbvFragment, private val kind: Int) : () -> Unit {

    private fun showInvalidValueInfo() {
        // Fragment.getString fails when the fragment has no context, so the sheet is skipped
        // entirely once the fragment is detached.
        if (fragment.context != null) {
            FragmentNavigator.navigate(fragment, ActionGlobalInfoBottomSheet(fragment.getString(R.string.value_not_valid), InfoBottomSheetType.info, fragment.getString(R.string.abv_value_not_valid_warning_sheet), fragment.getString(R.string.learn_more), 0, DeviceType.NONE, JalreZoApp.currentApp.invalidABVMeasurementLearnMoreLink), null)
        }
    }

    private fun openPaywall() {
        // The limit popup is dismissed first. The result state is reset only while the view model
        // reports an open dialog. Both happen before navigating to the paywall with
        // PaywallReason.none.
        fragment.dismissLimitPopup()
        if (fragment.viewModel.isDialogOpen.value) {
            fragment.resetResultState()
        }
        FragmentNavigator.navigate(fragment, MainNavigationDirections.openPaywall(PaywallReason.none), null)
    }

    override fun invoke() {
        when (kind) {
            0 -> showInvalidValueInfo()
            else -> openPaywall()
        }
    }
}
