/*
 * Shows which device groups are connected and lets the user start Bluetooth scans, open a
 * connected device's settings screen, open external pages and overlays, or navigate to a quick
 * guide. setupUI registers a Bluetooth callback and the click listeners. show then refreshes the
 * visibility flags from shared preferences and config and calls checkConnections. All screen state
 * lives in observable fields of ManageDevicesViewModel. Those fields are written here, by the
 * click handlers, and by the callback whenever devices connect or disconnect, a scan stops or
 * permission is denied. findDevice reads the manager's connected devices, so every check yields
 * nothing when mainActivity() or its manager is null.
 */
package com.jalrezo.masterapp.settings.device_settings.views

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callbacks.ManageDevicesToWebAction

import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentManageDevicesBinding
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.product_ads.views.Dma35AdFragment
import com.jalrezo.masterapp.product_ads.views.NewEasyDensDiscountFragment
import com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel
import com.jalrezo.masterapp.utils.Config
import com.jalrezo.masterapp.utils.IntentUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class ManageDevicesFragment : BaseFragment<FragmentManageDevicesBinding, ManageDevicesViewModel>() {

    override val layoutId = R.layout.fragment_manage_devices

    override fun setupUI(view: View) {
        // Once registered, connect and disconnect events from the manager reach checkConnections
        // through bluetoothCallback.
        mainActivity()?.bluetoothDeviceManager?.addCallback(bluetoothCallback)
        setOnClickListeners()
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.manage_my_devices))
        setupBindingVisibilities()
        // setupBindingVisibilities already sets the two connected flags; checkConnections sets
        // them again and also clears both targeted connecting flags.
        checkConnections()
    }

    private fun setupBindingVisibilities() {
        // True only for users who used generation one and never generation two: one used and two
        // unused gives true, both used gives false.
        viewModel.isEasyDens1UserOnly.set(
            SharedPreferencesUtil.usedEasyDensGenOne && !SharedPreferencesUtil.usedEasyDensGenTwo
        )
        // Both conditions must hold: an empty densityUnits list or a false config flag turns
        // support off.
        viewModel.supportsEasydens = UnitEnum.densityUnits.isNotEmpty() &&
            Config.bool(R.bool.canConnectToEasyDens2, requireContext())
        viewModel.supportsSmartref = UnitEnum.refractiveIndexUnits.isNotEmpty() &&
            Config.bool(R.bool.canConnectToSmartRef1, requireContext())
        // Either generation counts, so having used only generation two still gives true.
        viewModel.wasConnectedToEasyDensOnce.set(
            SharedPreferencesUtil.usedEasyDensGenOne || SharedPreferencesUtil.usedEasyDensGenTwo
        )
        viewModel.wasConnectedToSmartRefOnce.set(SharedPreferencesUtil.usedSmartRef)
        viewModel.isConnectedToEasyDens.set(findDevice(DeviceGroup.easydens) != null)
        viewModel.isConnectedToSmartRef.set(findDevice(DeviceGroup.smartref) != null)
    }

    private fun setOnClickListeners() {
        with(binding) {
            easyDensLearnMoreButton.setOnClickListener { onEasyDensLearnMoreClicked() }
            getNewEasyDensButton.setOnClickListener { onGetNewEasyDensClicked() }
            smartRefLearnMoreButton.setOnClickListener { onSmartRefLearnMoreClicked() }
            dmaLearnMoreButton.setOnClickListener { onDmaLearnMoreClicked() }
            easydensQuickGuideButton.setOnClickListener { onQuickGuideClicked(MeasureType.densitymeter) }
            smartrefQuickGuideButton.setOnClickListener { onQuickGuideClicked(MeasureType.refractometer) }
            easyDensConnected.root.setOnClickListener { onConnectedDeviceClicked(DeviceGroup.easydens) }
            smartRefConnected.root.setOnClickListener { onConnectedDeviceClicked(DeviceGroup.smartref) }
            addNewDevice.root.setOnClickListener { onAddNewDeviceClicked() }
            shopEasyDensEquipment.setOnClickListener { onShopEasyDensEquipmentClicked() }
            connectEasyDens.root.setOnClickListener { onConnectEasyDensClicked() }
            connectSmartRef.root.setOnClickListener { onConnectSmartRefClicked() }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onConnectEasyDensClicked() {
        // Only one targeted scan runs at a time, so a tap while either connecting flag is set is
        // ignored. The flags are cleared by scanStopped or checkConnections.
        if (viewModel.connectingToEasyDens.get() || viewModel.connectingToSmartRef.get()) return
        viewModel.connectingToEasyDens.set(true)
        mainActivity()?.bluetoothDeviceManager?.multiScan(true, DeviceGroup.easydens)
    }

    fun onConnectSmartRefClicked() {
        if (viewModel.connectingToEasyDens.get() || viewModel.connectingToSmartRef.get()) return
        viewModel.connectingToSmartRef.set(true)
        mainActivity()?.bluetoothDeviceManager?.multiScan(true, DeviceGroup.smartref)
    }

    fun onEasyDensLearnMoreClicked() {
        IntentUtil.openLinkExternal(
            Constants.URLs.EasyDens.MAIN_WEBSITE_ANDROID_REFERRAL,
            activity
        )
    }

    fun onShopEasyDensEquipmentClicked() {
        IntentUtil.openLinkExternal(Constants.URLs.EasyDens.easydensEquipment, activity)
    }

    fun onSmartRefLearnMoreClicked() {
        IntentUtil.openLinkExternal(
            Constants.URLs.SmartRef.mainWebsiteReferral,
            activity
        )
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun onGetNewEasyDensClicked() {
        mainActivity()?.addOverlayFragment(NewEasyDensDiscountFragment())
    }

    fun onDmaLearnMoreClicked() {
        mainActivity()?.addOverlayFragment(Dma35AdFragment())
    }

    fun onAddNewDeviceClicked() {
        // Every connected device is dropped before the scan across all groups. Unlike the targeted
        // connects, this path has no guard on a scan already in progress.
        mainActivity()?.bluetoothDeviceManager?.disconnectAll()
        viewModel.connectingToAll.set(true)
        mainActivity()?.bluetoothDeviceManager?.multiScan(false)
    }

    fun onConnectedDeviceClicked(deviceGroup: DeviceGroup) {
        // If the group has no connected device, for example because it disconnected just before
        // the tap, the click does nothing.
        val device = findDevice(deviceGroup) ?: return
        var connectedDeviceSettingsFragment: BaseBLEDeviceFragment<*, *>? = null

        // Only ED1, ED2 and SMARTREF1 map to a settings screen; any other type leaves the fragment
        // null and nothing is added.
        when (device.type) {
            BluetoothDeviceType.ED1 -> connectedDeviceSettingsFragment = EasyDens1SettingsFragment()
            BluetoothDeviceType.ED2 -> connectedDeviceSettingsFragment = EasyDens2SettingsFragment()
            BluetoothDeviceType.SMARTREF1 -> connectedDeviceSettingsFragment = EasyDeviceSettingsFragment()
            else -> {}
        }

        connectedDeviceSettingsFragment?.let {
            // The device is set before addFragment, so the settings screen holds it from the
            // start.
            it.bleDevice = device
            mainActivity()?.addFragment(it)
        }
    }

    private fun onQuickGuideClicked(measureType: MeasureType) {
        // Any measure type other than these two returns before navigating. The second when mirrors
        // this mapping so that title and URL always match.
        val quickGuideUrl = when (measureType) {
            MeasureType.densitymeter -> Constants.URLs.EasyDens.QUICK_GUIDE
            MeasureType.refractometer -> Constants.URLs.SmartRef.QUICK_GUIDE
            else -> return
        }
        val title = when (measureType) {
            MeasureType.densitymeter -> getString(R.string.settings_quick_guide_easydens)
            MeasureType.refractometer -> getString(R.string.settings_quick_guide_smartref)
            else -> return
        }
        findNavController().navigate(ManageDevicesToWebAction(quickGuideUrl, title))
    }

    /**
     * Each state change is posted with runOnUiThread, and it is skipped when activity is null,
     * such as after the fragment has detached.
     */
    private val bluetoothCallback: BluetoothDeviceManagerInterface =
        object : BluetoothDeviceManagerInterface {
            override fun scanning() {}
            override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) {}

            override fun onConnected(bleDevice: BLEDevice) {
                super.onConnected(bleDevice)
                activity?.runOnUiThread { checkConnections() }
            }

            override fun onDisconnected(bleDevice: BLEDevice) {
                super.onDisconnected(bleDevice)
                activity?.runOnUiThread { checkConnections() }
            }

            override fun deviceReady(bleDevice: BLEDevice) {}

            // All three connecting flags are cleared whichever scan was running, targeted or full.
            override fun scanStopped() {
                super.scanStopped()
                activity?.runOnUiThread {
                    viewModel.connectingToAll.set(false)
                    viewModel.connectingToEasyDens.set(false)
                    viewModel.connectingToSmartRef.set(false)
                }
            }

            // This clears connectingToAll; checkConnections then clears the two targeted flags and
            // refreshes the connected state.
            override fun permissionDenied() {
                activity?.runOnUiThread {
                    viewModel.connectingToAll.set(false)
                    checkConnections()
                }
            }
        }

    /**
     * The wasConnected flags are only ever raised here, so a later disconnect keeps them true.
     * Both targeted connecting flags are cleared on every call, so any connect or disconnect event
     * also ends a pending targeted connect.
     */
    fun checkConnections() {
        val easyDens = findDevice(DeviceGroup.easydens)
        val smartRef = findDevice(DeviceGroup.smartref)

        viewModel.isConnectedToEasyDens.set(easyDens != null)
        viewModel.isConnectedToSmartRef.set(smartRef != null)

        if (easyDens != null) viewModel.wasConnectedToEasyDensOnce.set(true)
        viewModel.connectingToEasyDens.set(false)

        if (smartRef != null) viewModel.wasConnectedToSmartRefOnce.set(true)
        viewModel.connectingToSmartRef.set(false)
    }

    fun findDevice(deviceGroup: DeviceGroup): BLEDevice? {
        // This returns null when there is no main activity or manager. When a group has several
        // connected devices, the first match in connectedDevices is used.
        val manager = mainActivity()?.bluetoothDeviceManager ?: return null
        return manager.connectedDevices.firstOrNull { it.type.deviceGroup == deviceGroup }
    }

    companion object {
        /**
         * This creates the fragment with no arguments; all state comes from preferences, config
         * and the Bluetooth manager once it is shown.
         */
        fun newInstance() = ManageDevicesFragment()
    }
}
