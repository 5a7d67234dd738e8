package app.deviceupdate

import android.content.DialogInterface
import com.jalrezo.masterapp.base.views.BaseActivity
import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment

/**
 * The forced update's alert buttons (written from its caller, `ClickHandler` kind 0): kind 4, the app is too old for the
 * firmware, opens the app's store page (as the older screen does); kind 3, the battery is too low, leaves the update screen.
 */
class DialogClickHandler(private val fragment: ForceEasyDeviceUpdateFragment, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            4 -> (fragment.activity as? BaseActivity<*, *>)?.goToAppStore()
            else -> fragment.closeScreen()
        }
    }
}
