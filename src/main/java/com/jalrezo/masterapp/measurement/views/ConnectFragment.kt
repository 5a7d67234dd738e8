/*
 * Shows the device-connection screen in Compose and sends each of its button callbacks to a static
 * handler on ConnectMenuProvider. The view model belongs to this fragment, but it is built with
 * the activity's default factory. While the fragment is resumed, it sets the screen background and
 * adds a menu provider that is tied to the view lifecycle.
 */
package com.jalrezo.masterapp.measurement.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.R
import animation.ConnectScreen
import app.measure2.DeviceMeasureViewModel
import app.ui.compose.SortDialogHost
import androidx.compose.foundation.layout.WindowInsets
import app.measure3.ConnectMenuProvider

class ConnectFragment : SortDialogHost<DeviceMeasureViewModel>() {

    /**
     * The owner stays this fragment. Only the factory comes from the activity.
     */
    override val viewModel: DeviceMeasureViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val menuProvider = ConnectMenuProvider(this)

    @Composable
    override fun ComposeView() {
        // Zero insets mean the screen adds no system-bar padding of its own. The contact action
        // has no handler.
        ConnectScreen(
            viewModel,
            WindowInsets(0, 0, 0, 0),
            null,
            onConnectClicked = { ConnectMenuProvider.onBack(this@ConnectFragment) },
            onConnected = { ConnectMenuProvider.onConnect(this@ConnectFragment) },
            onSupportTeamClicked = { ConnectMenuProvider.onLearnMore(this@ConnectFragment) },
            onContactClicked = null
        )
    }

    override fun onResume() {
        super.onResume()
        mainActivity()?.setScreenBackground(
            R.color.backgroundScreen,
            R.color.backgroundScreen
        )
    }

    /**
     * Installs the Connect fragment menu provider for the duration of the current view lifecycle.
     */
    override fun setupUI(view: View) {
        // Because it is bound to viewLifecycleOwner at RESUMED, the menu shows only while the view
        // is resumed. It is removed when the view is destroyed, so a recreated view does not stack
        // providers.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }
}
