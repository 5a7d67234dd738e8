/*
 * Turns Bluetooth device warnings and errors into popups on the ABV measurement fragment. Each
 * popup has a learn-more action that opens a detail sheet, and the sheet's button opens an
 * external help link. The message-id overloads resolve their string through the fragment's context
 * and then delegate to the string overloads. For SMARTREF1 codes, the string overloads pick a
 * specific title, description, image and link; other devices keep the generic text. Each show or
 * hide path returns early when the fragment has no context, and firmware-update and battery
 * callbacks do nothing here.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import android.app.Activity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceBase
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.utils.IntentUtil

class MeasureAbvBluetoothServiceListener(private val fragment: MeasureAbvFragment) :
    BluetoothServiceBase.BluetoothServiceListener {
    override fun showWarningMessage(
        bleDevice: BLEDevice,
        code: Int,
        message: String,
        sticky: Boolean
    ) {
        // Fragment.getString needs an attached context and throws otherwise, so a callback that
        // arrives after detach is dropped.
        if (fragment.context == null) return

        var title = fragment.getString(R.string.trigger_warning)
        var description = message
        var toShowInfoSheet = false
        var drawableRes: Int? = null
        var popupMessage = message
        // These defaults apply to non-SMARTREF1 devices and to any SMARTREF1 branch that does not
        // replace them. The link falls back to the general out-of-range address when the device
        // type has none.
        var url: String =
            bleDevice.type.valuesOutOfRangeUrlString ?: Constants.URLs.General.OUT_OF_RANGE
        when (bleDevice.type) {
            BluetoothDeviceType.SMARTREF1 -> {
                // Branches are tested in order: low sample and temperature by exact equality,
                // ambient light by a bit test. A code with the ambient-light bit plus other bits
                // still reaches ambient light unless it exactly equals the low-sample value. Any
                // code that matches none of these is shown as a dirty prism.
                when {
                    code == BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT -> {
                        title = fragment.getString(R.string.low_sample)
                        description = fragment.getString(R.string.low_sample_info_sheet_description)
                        toShowInfoSheet = true
                        drawableRes = R.drawable.img_smartref_low_sample
                        popupMessage = fragment.getString(R.string.device_warning_low_smpl)
                        url = "https://help.example/hc/en-us/articles/5919545347356"
                    }
                    (code and BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT) != 0 -> {
                        title = fragment.getString(R.string.ambient_light)
                        description =
                            fragment.getString(R.string.ambient_light_info_sheet_description)
                        toShowInfoSheet = true
                        drawableRes = R.drawable.img_smartref_ambient_light
                        popupMessage = fragment.getString(R.string.device_warning_amb_light)
                        url = "https://help.example/hc/en-us/articles/5919643797660"
                    }
                    code == BluetoothConstants.SmartRef.Warning.UNEXPECTED_TEMPERATURE_DIFFERENCE -> {
                        title = fragment.getString(R.string.temperature)
                        description = fragment.getString(
                            R.string.temperature_difference_info_sheet_description
                        )
                        // This branch keeps the incoming message as popup text, the default link
                        // and no image, so the learn-more action opens the plain warning sheet.
                        toShowInfoSheet = false
                    }
                    else -> {
                        title = fragment.getString(R.string.clean_prism)
                        description = fragment.getString(R.string.clean_prism_info_sheet_description)
                        toShowInfoSheet = true
                        drawableRes = R.drawable.img_smartref_clean_prism
                        popupMessage = fragment.getString(R.string.device_warning_prism_dirty)
                        url = "https://help.example/hc/en-us/articles/5919604298908"
                    }
                }
            }
            else -> {
                // Other device types keep the generic warning
            }
        }

        // The popup shows popupMessage, which the SMARTREF1 branches may have replaced with a
        // device-specific string.
        fragment.addPopup(popupMessage, sticky, fragment.getString(R.string.learn_more)) {
            // Context is checked again because this action runs when the popup is tapped, and the
            // fragment may have detached by then.
            fragment.context?.let { context ->
                if (toShowInfoSheet) {
                    fragment.showInfoSheet(
                        title,
                        drawableRes!!,
                        description,
                        context.getString(R.string.learn_more),
                        bleDevice.type
                    ) {
                        // Opens the link chosen above in an external app, launched from the
                        // fragment's main activity.
                        IntentUtil.openLinkExternal(url, fragment.mainActivity() as Activity)
                    }
                } else {
                    fragment.showWarningSheet(
                        title,
                        description,
                        context.getString(R.string.learn_more),
                        bleDevice.type
                    ) {
                        IntentUtil.openLinkExternal(url, fragment.mainActivity() as Activity)
                    }
                }
            }
        }
    }

    override fun showWarningMessage(
        bleDevice: BLEDevice,
        code: Int,
        messageId: Int,
        sticky: Boolean
    ) {
        // If the fragment is detached, the id cannot be resolved and the warning is skipped.
        fragment.context?.let { showWarningMessage(bleDevice, code, it.getString(messageId), sticky) }
    }

    override fun showForceDeviceUpdate(
        bleDevice: BLEDevice,
        firmwareVersion: FirmwareVersion
    ) {
        // Not handled on this screen
    }

    override fun showErrorMessage(
        bleDevice: BLEDevice,
        code: Int,
        message: String,
        sticky: Boolean
    ) {
        if (fragment.context == null) return

        var title = fragment.getString(R.string.error)
        var description = message
        var toShowInfoSheet = false
        var drawableRes: Int? = null
        var url = bleDevice.type.valuesOutOfRangeUrlString

        if (bleDevice.type == BluetoothDeviceType.SMARTREF1) {
            // The quick animation stops for every SMARTREF1 error, before the code is examined.
            fragment.binding.measurementLine.stopQuickAnimation()
            // Only the exact low-sample and ambient-light codes get an info sheet. Other codes
            // keep the generic error title and message and use the error sheet.
            when {
                code == BluetoothConstants.SmartRef.Error.DEVICE_ERROR_LOW_SMPL -> {
                    title = fragment.getString(R.string.low_sample)
                    description = fragment.getString(R.string.low_sample_info_sheet_description)
                    toShowInfoSheet = true
                    drawableRes = R.drawable.img_smartref_low_sample
                    url = "https://help.example/hc/en-us/articles/5919545347356"
                }
                code == BluetoothConstants.SmartRef.Error.DEVICE_ERROR_AMB_LIGHT -> {
                    title = fragment.getString(R.string.ambient_light)
                    description = fragment.getString(
                        R.string.ambient_light_info_sheet_description
                    )
                    toShowInfoSheet = true
                    drawableRes = R.drawable.img_smartref_ambient_light
                    url = "https://help.example/hc/en-us/articles/5919643797660"
                }
            }
        }

        // Error popups always show the incoming message unchanged.
        fragment.addPopup(message, sticky, fragment.getString(R.string.learn_more)) {
            fragment.context?.let { ctx ->
                if (toShowInfoSheet) {
                    fragment.showInfoSheet(
                        title,
                        drawableRes!!,
                        description,
                        ctx.getString(R.string.learn_more),
                        bleDevice.type
                    ) {
                        IntentUtil.openLinkExternal(url, fragment.mainActivity() as Activity)
                    }
                } else {
                    fragment.showErrorSheet(
                        title,
                        description,
                        ctx.getString(R.string.learn_more),
                        bleDevice.type
                    ) {
                        IntentUtil.openLinkExternal(url, fragment.mainActivity() as Activity)
                    }
                }
            }
        }
    }

    override fun showErrorMessage(
        bleDevice: BLEDevice,
        code: Int,
        messageId: Int,
        sticky: Boolean
    ) {
        // Resolves the id only while attached and otherwise drops the error.
        fragment.context?.let { showErrorMessage(bleDevice, code, it.getString(messageId), sticky) }
    }

    override fun hideMessage(bleDevice: BLEDevice, message: String) {
        fragment.dismissPopup(message)
    }

    override fun hideMessage(bleDevice: BLEDevice, messageId: Int) {
        if (fragment.context == null) return

        // Resolves the id to text, then hands it to the string overload, which dismisses by that
        // text.
        hideMessage(bleDevice, fragment.getString(messageId))
    }

    override fun showBatteryAlert(
        bleDevice: BLEDevice,
        message: String,
    ) {
        // Not handled on this screen
    }
}
