package app.deviceupdate

import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment

/**
 * The forced update's timeout (written from its caller, `ClickHandler` kind 0, which runs it two minutes after the
 * update started): kind 1, an update that has not ended by then ends the screen's wait and leaves it.
 */
class DeferredAction(private val fragment: ForceEasyDeviceUpdateFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1 && fragment.viewModel.updateStarted && fragment.isAdded) {
            fragment.viewModel.updateStarted = false
            fragment.hideLoading()
            fragment.closeScreen()
        }
    }
}
