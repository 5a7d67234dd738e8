/*
 * Holds the content and primary-button action for an info bottom sheet, and maps the optional
 * device type to a thumbnail.
 */
package com.jalrezo.masterapp.custom_views.bottom_sheets

import androidx.annotation.DrawableRes
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.InfoBottomSheetType

class InfoBottomSheetModel(
    var type: InfoBottomSheetType,
    var title: String,
    var description: String,
    var primaryButtonText: String,
    @DrawableRes var imageView: Int?,
    var bleDeviceType: BluetoothDeviceType?,
    var primaryButtonCallback: () -> Unit
) {
    /**
     * ED1 and ED2 share one thumbnail. A null or any other device type yields 0, which is not a
     * valid resource id.
     */
    fun getDeviceImage(): Int = when(bleDeviceType) {
        BluetoothDeviceType.ED1, BluetoothDeviceType.ED2 -> {
            R.drawable.img_easydens_2_thumbnail
        }
        BluetoothDeviceType.SMARTREF1 -> {
            R.drawable.img_smartref_thumbnail
        }
        else -> {
            0
        }
    }
}
