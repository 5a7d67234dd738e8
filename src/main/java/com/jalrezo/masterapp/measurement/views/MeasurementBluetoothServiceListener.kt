/*
 * Turns Bluetooth device warnings and errors into popups on the measurement fragment. Each popup
 * carries a "learn more" action with a title, description, optional image and help link. Only
 * SMARTREF1 devices get code-specific content. Other devices keep the generic title, the passed
 * message, and a link taken from the view model's device type or the general out-of-range one. The
 * Int-resource overloads resolve their string and delegate to the String overloads, and every
 * callback returns early when the fragment has no context.
 */
package com.jalrezo.masterapp.measurement.views

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceBase
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.firebase.models.FirmwareVersion

internal class MeasurementBluetoothServiceListener(private val fragment: MeasurementFragment) : BluetoothServiceBase.BluetoothServiceListener {
    override fun showWarningMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {
        // Fragment.getString needs an attached context and throws without one, so the callback is
        // dropped instead.
        if (fragment.context == null) return

        var imageId: Int? = null
        var title = fragment.getString(R.string.trigger_warning)
        var description = message
        var popupMessage = message
        // The link comes from the view model's current device type, not from the bleDevice
        // argument, and falls back to the general constant when either is null.
        var urlString: String = fragment.viewModel.bleDevice?.type?.valuesOutOfRangeUrlString
            ?: Constants.URLs.General.OUT_OF_RANGE

        if (bleDevice.type == BluetoothDeviceType.SMARTREF1) {
            // Branches are tested in order, so an exact low-sample code wins before the
            // ambient-light bit test. Any other code, including an unknown one, gets the
            // prism-cleaning content.
            when {
                code == BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT -> {
                    title = fragment.getString(R.string.low_sample)
                    description = fragment.getString(R.string.low_sample_info_sheet_description)
                    imageId = R.drawable.img_smartref_low_sample
                    popupMessage = fragment.getString(R.string.device_warning_low_smpl)
                    urlString = "https://support.example/hc/en-us/articles/5919545347356"
                }
                // The ambient light warning is a bit flag and may be combined with other bits
                (BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT and code) != 0 -> {
                    title = fragment.getString(R.string.ambient_light)
                    description = fragment.getString(R.string.ambient_light_info_sheet_description)
                    imageId = R.drawable.img_smartref_ambient_light
                    popupMessage = fragment.getString(R.string.device_warning_amb_light)
                    urlString = "https://support.example/hc/en-us/articles/5919643797660"
                }
                // Only the title and description change here, so the popup text stays the passed
                // message, there is no image, and the default link is kept.
                code == BluetoothConstants.SmartRef.Warning.UNEXPECTED_TEMPERATURE_DIFFERENCE -> {
                    title = fragment.getString(R.string.temperature)
                    description = fragment.getString(R.string.temperature_difference_info_sheet_description)
                }
                else -> {
                    title = fragment.getString(R.string.clean_prism)
                    description = fragment.getString(R.string.clean_prism_info_sheet_description)
                    imageId = R.drawable.img_smartref_clean_prism
                    popupMessage = fragment.getString(R.string.device_warning_prism_dirty)
                    urlString = "https://support.example/hc/en-us/articles/5919604298908"
                }
            }
        }

        // The action gets the info-sheet content, while the popup itself shows popupMessage.
        val action = ShowWarningMessageAction(imageId, fragment, title, description, bleDevice, urlString)

        fragment.addPopup(popupMessage, sticky, fragment.getString(R.string.learn_more), action)
    }

    override fun showWarningMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {
        if (fragment.context == null) return
        // The context check is repeated because getString(messageId) runs before delegation.
        showWarningMessage(bleDevice, code, fragment.getString(messageId), sticky)
    }

    override fun showErrorMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean) {
        if (fragment.context == null) return

        var imageId: Int? = null
        var title = fragment.getString(R.string.error)
        var description = message
        var urlString: String = fragment.viewModel.bleDevice?.type?.valuesOutOfRangeUrlString
                ?: Constants.URLs.General.OUT_OF_RANGE

        if (bleDevice.type == BluetoothDeviceType.SMARTREF1) {
            // Any SMARTREF1 error stops the line view's quick animation, whatever its code.
            fragment.binding.fragmentMeasurementStartView.fragmentMeasurementLineView.stopQuickAnimation()

            // Unlike the warning path there is no else branch, so other codes keep the generic
            // error title, the passed message as description, no image and the default link.
            when (code) {
                BluetoothConstants.SmartRef.Error.DEVICE_ERROR_LOW_SMPL -> {
                    title = fragment.getString(R.string.low_sample)
                    description = fragment.getString(R.string.low_sample_info_sheet_description)
                    imageId = R.drawable.img_smartref_low_sample
                    urlString = "https://support.example/hc/en-us/articles/5919545347356"
                }
                BluetoothConstants.SmartRef.Error.DEVICE_ERROR_AMB_LIGHT -> {
                    title = fragment.getString(R.string.ambient_light)
                    description = fragment.getString(R.string.ambient_light_info_sheet_description)
                    imageId = R.drawable.img_smartref_ambient_light
                    urlString = "https://support.example/hc/en-us/articles/5919643797660"
                }
            }
        }

        // The popup text is always the passed message; only the action's info-sheet content
        // depends on the code.
        fragment.addPopup(message, sticky, fragment.getString(R.string.learn_more), ShowErrorMessageAction(imageId, fragment, title, description, bleDevice, urlString))
    }

    override fun showErrorMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean) {
        if (fragment.context == null) return
        showErrorMessage(bleDevice, code, fragment.getString(messageId), sticky)
    }

    override fun hideMessage(bleDevice: BLEDevice, messageId: Int) {
        if (fragment.context == null) return

        // The resource string must match the text originally shown, since popups are dismissed by
        // text.
        hideMessage(bleDevice, fragment.getString(messageId))
    }

    override fun hideMessage(bleDevice: BLEDevice, message: String) {
        if (fragment.context == null) return

        // Popups are looked up by their message text, so nothing is dismissed unless this equals
        // the string passed to addPopup.
        fragment.dismissPopup(message)
    }
    
    /**
     * Forced firmware updates and battery alerts produce nothing on this screen.
     */
    override fun showForceDeviceUpdate(bleDevice: BLEDevice, firmwareVersion: FirmwareVersion) {
    }

    override fun showBatteryAlert(bleDevice: BLEDevice, message: String) {
    }
}
