package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R

/**
 * An instrument kind. [type] is the numeric code stored with recordings (0, 1, 2 as in the old
 * BluetoothDeviceType, 99 for NONE). ED1, ED2 and SMARTREF1 are the app's own Bluetooth devices
 * ([isApDevice]); TILT, RAPTPILL and ISPINDEL are hydrometers whose readings come from the cloud.
 */
enum class DeviceType(val type: Int) {
    ED1(0),
    ED2(1),
    SMARTREF1(2),
    TILT(3),
    RAPTPILL(4),
    ISPINDEL(5),
    NONE(99);

    fun isApDevice(): Boolean = this == ED1 || this == ED2 || this == SMARTREF1

    val deviceGroup: DeviceGroup?
        get() = when (this) {
            ED1, ED2 -> DeviceGroup.easydens
            SMARTREF1 -> DeviceGroup.smartref
            else -> null
        }

    val measureType: MeasureType
        get() = when (this) {
            ED1, ED2, TILT, RAPTPILL, ISPINDEL -> MeasureType.densitymeter
            SMARTREF1 -> MeasureType.refractometer
            NONE -> MeasureType.none
        }

    /** Gives each EasyDens generation its own name. */
    fun deviceName(context: Context): String = context.getString(
        when (this) {
            ED1 -> R.string.easydens_gen_1
            ED2 -> R.string.easydens_gen_2
            SMARTREF1 -> R.string.smartref
            TILT -> R.string.device_type_tilt
            RAPTPILL -> R.string.device_type_rapt_pill
            ISPINDEL -> R.string.device_type_ispindel
            NONE -> R.string.not_defined
        }
    )

    /** ED1 and ED2 share one type label here. */
    fun getDeviceName(context: Context): String = context.getString(
        when (this) {
            ED1, ED2 -> R.string.device_type_easydens
            SMARTREF1 -> R.string.device_type_smartref
            TILT -> R.string.device_type_tilt
            RAPTPILL -> R.string.device_type_rapt_pill
            ISPINDEL -> R.string.device_type_ispindel
            NONE -> R.string.device_type_unknown
        }
    )

    /** The short name a menu shows (written for the recordings filter sheet). */
    val deviceNameShort: Int
        get() = when (this) {
            ED1, ED2 -> R.string.device_type_easydens
            SMARTREF1 -> R.string.device_type_smartref
            TILT -> R.string.device_type_tilt
            RAPTPILL -> R.string.device_type_rapt_pill
            ISPINDEL -> R.string.device_type_ispindel
            NONE -> R.string.not_defined
        }

    val deviceIcon: Int
        get() = when (this) {
            ED1, ED2 -> R.drawable.ic_measure_type_densitymeter
            SMARTREF1 -> R.drawable.ic_measure_type_refractometer
            TILT -> R.drawable.ic_device_tilt
            RAPTPILL -> R.drawable.ic_device_rapt_pill
            ISPINDEL -> R.drawable.ic_device_ispindel
            NONE -> R.drawable.ic_measure_type_none
        }

    /** All icons are vector drawables. */
    val usesVector: Boolean
        get() = true

    fun thumbnail(context: Context): Drawable? = when (this) {
        ED1 -> ContextCompat.getDrawable(context, R.drawable.rend_easydens_1)
        ED2 -> ContextCompat.getDrawable(context, R.drawable.ic_easydens_2)
        SMARTREF1 -> ContextCompat.getDrawable(context, R.drawable.rend_smartref)
        else -> null
    }

    /** Both EasyDens generations use the same firmware path; devices without firmware give "". */
    val firmwarePath: String
        get() = when (this) {
            ED1, ED2 -> "easydens2-firmware-versions"
            SMARTREF1 -> "smartref-firmware-versions"
            else -> ""
        }

    /** Battery level (percent) a device needs before a firmware update is started. */
    val minRequiredBatteryForUpdate: Int
        get() = when (this) {
            ED1, ED2 -> 30
            SMARTREF1 -> 20
            else -> 0
        }

    val valuesOutOfRangeUrlString: String?
        get() = when (this) {
            ED1, ED2 -> "https://support.example/hc/en-us/articles/5702161621404"
            SMARTREF1 -> "https://support.example/hc/en-us/articles/5918942713628"
            else -> null
        }

    companion object {
        /** Every real device kind (all but NONE). */
        val allDevices: List<DeviceType> = entries.filter { it != NONE }

        @JvmStatic
        fun fromType(type: Int?): DeviceType? = entries.firstOrNull { it.type == type }

        @JvmStatic
        fun fromCode(code: Int?): DeviceType? = fromType(code)
    }
}
