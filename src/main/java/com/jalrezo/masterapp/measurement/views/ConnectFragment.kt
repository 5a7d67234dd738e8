package com.jalrezo.masterapp.measurement.views

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.jalrezo.masterapp.R
import animation.ConnectScreen
import app.measure2.DeviceMeasureViewModel
import app.ui.compose.BaseViewModelFragment
import app.measure3.ConnectMenuProvider
import states.createState

class ConnectFragment : BaseViewModelFragment<DeviceMeasureViewModel>() {

    override val viewModel: DeviceMeasureViewModel by viewModels()
    private val menuProvider = ConnectMenuProvider(this)

    @Composable
    override fun ComposeView() {
        // Toolbar menu and on-screen buttons share the same ConnectMenuProvider handlers, so a
        // change there affects both.
        ConnectScreen(
            viewModel,
            createState(0),
            null,
            onBack = { ConnectMenuProvider.onBack(this@ConnectFragment) },
            onConnect = { ConnectMenuProvider.onConnect(this@ConnectFragment) },
            onLearnMore = { ConnectMenuProvider.onLearnMore(this@ConnectFragment) }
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
        // RESUMED limits the menu to when this fragment is resumed. Binding it to
        // viewLifecycleOwner removes it when the view is destroyed, so a recreated view does not
        // stack a second copy of the shared menuProvider.
        requireActivity().addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED,
        )
    }
}
