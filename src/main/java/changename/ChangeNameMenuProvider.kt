package changename

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import device.ConnectedDevice
import com.jalrezo.masterapp.settings.device_settings.change_name.viewmodels.ChangeNameViewModel

/** [MenuProvider] providing/handling the rename menu of this screen */
 class ChangeNameMenuProvider(private val changeNameFragment: ChangeNameFragment) : MenuProvider {

    /**
     * Called when the menu should be created. Inflates the save menu.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)

        // Store menu in fragment
        changeNameFragment.menu = menu
    }

    /**
     * Called when a menu item is clicked.
     * @return True if action was handled
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.save) {
            return false
        }

        // Rename device
        val viewModel: ChangeNameViewModel = changeNameFragment.viewModel
        // A click during a running save is consumed without starting another rename.
        if (viewModel.isSaving) {
            return true
        }

        val manager = changeNameFragment.deviceManager()
        val deviceId = changeNameFragment.deviceId()
        // With no matching device or no address the click still counts as handled; the new name is
        // stored locally before the address check.
        val connectedDevice: ConnectedDevice = manager.findDevice(deviceId) ?: return true
        val deviceName: String = viewModel.name
        connectedDevice.settings.name = deviceName
        changeNameFragment.deviceManager().store.save(connectedDevice)
        val address: String = connectedDevice.settings.address ?: return true

        // The observer is bound to the view lifecycle, so results stop arriving once the view is
        // destroyed.
        val renameLiveData = viewModel.renameDevice(address, viewModel.name)

        renameLiveData.observe(changeNameFragment.getViewLifecycleOwner()) { result ->
            changeNameFragment.onDeviceRenamed(result)
        }

        return true // Indicate this click event has been *fully* handled
    }
}
