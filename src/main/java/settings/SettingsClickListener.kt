/*
 * Routes each click on the settings screen to one action chosen by kind. Most kinds navigate
 * through FragmentNavigator. Others open a help link, launch a share chooser, toggle the cloud
 * switch, show a theme menu or count taps toward the debug screen. Click state such as
 * debugTapCount and shouldCheckCloudSwitch lives on the fragment and its view model, so it
 * outlives any one listener instance. Directions come from generated actions,
 * ActionOnlyNavDirections, WebFragmentAction or ContactSupportDialogAction.
 */
package settings

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import app.dispatch.SettingsMenuCallback
import app.ble.coroutines.firstValue
import com.jalrezo.masterapp.ActionGlobalAccountDialog
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.settings.views.SettingsFragment
import app.ui.binding.CloudFormBinding
import androidx.appcompat.widget.PopupMenu
import app.navigation.FragmentNavigator
import links.LegalUrls
import web.LinkOpener

/**
 * Click handlers of the settings screen; [kind] selects the handler.
 */
class SettingsClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind selects the handler. Kinds 0, 4, 10 and 14 pass a null third argument (no
        // navigation options); the other navigation kinds pass none.
        when (kind) {
            0 -> {
                // Any non-null current user counts as signed in; the second flag is always false
                // here.
                val isSignedIn = fragment.viewModel.currentUser.value != null
                FragmentNavigator.navigate(fragment, ActionGlobalAccountDialog(isSignedIn, false), null)
            }

            1 -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_measurementUnitFragment))

            2 -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_displayUnitsFragment))

            3 -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_calculationsFragment))

            4 -> FragmentNavigator.navigate(fragment, ContactSupportDialogAction(), null)

            5 -> {
                // A detached fragment has no context, so the click is ignored. The context is cast
                // to FragmentContextWrapper and throws if it is any other type.
                val context = fragment.context
                if (context != null) {
                    LinkOpener.open(context as FragmentContextWrapper, "https://support.example/hc/en-us", fragment.viewModel.linkOptions)
                }
            }

            // The title comes from a string resource, so it follows the current locale.
            6 -> FragmentNavigator.navigate(fragment, WebFragmentAction(LegalUrls.TERMS_AND_PRIVACY, fragment.getString(R.string.settings_terms_and_privacy)))

            7 -> {
                // A plain-text ACTION_SEND intent carrying the share message; the chooser lets the
                // user pick the receiving app.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.settings_share_app_message))
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, fragment.getString(R.string.settings_share_app))
                // startActivity throws if the fragment is not attached to an activity.
                fragment.startActivity(shareIntent)
            }

            8 -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_aboutFragment))

            9 -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_manageDevicesFragment))

            10 -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_addNewDevicesFragment), null)

            11 -> {
                val checked = (fragment.binding as CloudFormBinding).countrySwitch.switchView.isChecked
                // checked is the state before this click; newChecked is shown at once in both
                // branches below.
                val newChecked = !checked
                (fragment.binding as CloudFormBinding).countrySwitch.switchView.isChecked = newChecked
                // Switching on without access opens the paywall first
                if (!(firstValue(fragment.viewModel.repository.premiumAccess) as Boolean) && !checked) {
                    // SettingsStateObserver kind 2 reads this flag when access becomes enabled,
                    // applies it through update9SensorsCloudUpdate and then clears it.
                    fragment.viewModel.shouldCheckCloudSwitch = true
                    FragmentNavigator.navigate(fragment, MainNavigationDirections.openPaywall(PaywallReason.none), null)
                } else {
                    // With access, or when switching off, the new state goes straight to the view
                    // model.
                    fragment.viewModel.update9SensorsCloudUpdate(newChecked)
                }
            }

            12 -> {
                val popup = PopupMenu(
                    fragment.requireContext(),
                    (fragment.binding as CloudFormBinding).extraField.root,
                    Gravity.NO_GRAVITY,
                    androidx.appcompat.R.attr.actionOverflowMenuStyle,
                    0
                )
                // Adds one menu item per AppTheme entry, in declaration order, each titled for the
                // current context.
                AppTheme.entries.forEach { theme ->
                    popup.menu.add(0, 0, 0, theme.title(fragment.requireContext()))
                }

                // Gravity.END aligns the popup to the end edge of the anchor field.
                popup.gravity = Gravity.END
                popup.setOnMenuItemClickListener(SettingsMenuCallback(fragment, 14)::onMenuItemClick)
                // Without an anchor the popup throws IllegalStateException.
                popup.show()
            }

            // The tap count lives on the fragment. For example, taps one to nine only increment
            // it, and the tenth reaches 10, resets it to 0 and opens the debug screen.
            13 -> if (++fragment.debugTapCount >= 10) {
                fragment.debugTapCount = 0
                FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_debugFragment))
            }

            // Opens the paywall with PaywallReason.none, without checking access first.
            14 -> FragmentNavigator.navigate(fragment, MainNavigationDirections.openPaywall(PaywallReason.none), null)

            else -> FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_settingsFragment_to_measurementModeFragment))
        }
    }
}
