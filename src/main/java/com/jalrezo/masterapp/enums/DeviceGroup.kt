package com.jalrezo.masterapp.enums

import android.bluetooth.le.ScanFilter
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * A family of instruments measuring one [MeasureType]: EasyDens (density meter) or SmartRef
 * (refractometer).
 */
enum class DeviceGroup(
    val measureType: MeasureType,
    val nameStringId: Int,
    val imageResId: Int,
    val iconResId: Int,
    val usesVector: Boolean,
) {
    easydens(MeasureType.densitymeter, R.string.device_type_easydens, R.drawable.ic_easydens_2, R.drawable.ic_measure_type_densitymeter, true),
    smartref(MeasureType.refractometer, R.string.device_type_smartref, R.drawable.rend_smartref, R.drawable.ic_measure_type_refractometer, true);

    /** The current instrument of the group. */
    val deviceType: DeviceType
        get() = when (this) {
            easydens -> DeviceType.ED2
            smartref -> DeviceType.SMARTREF1
        }

    /** Whether an instrument was ever connected (the measuring screen then skips its first connect screen). */
    val userWasConnectedOnce: Boolean
        get() = SharedPreferencesUtil.userWasConnectedOnce

    fun image(context: Context): Drawable? = ContextCompat.getDrawable(context, imageResId)

    /** Scan filters matching the advertised measurement/control services of the group's devices. */
    val bluetoothScanFilters: List<ScanFilter>
        get() = serviceUuids.map { ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(it)).build() }

    private val serviceUuids: List<String>
        get() = when (this) {
            easydens -> listOf("41500000-d3d9-11e4-b7a4-0002a5d5c51b", "41500000-d278-11eb-b8bc-0242ac130003")
            smartref -> listOf("41500100-a812-11eb-bcbc-0242ac130002")
        }
}
