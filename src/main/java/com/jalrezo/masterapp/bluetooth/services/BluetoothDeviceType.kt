/*
 * Maps each Bluetooth device model, identified by an integer type code, to its display strings,
 * image, measurement kind, device group, firmware path and out-of-range support link. Every
 * mapping is a when over the constant. Adding a constant therefore forces an update in each when
 * that has no else branch, while the others silently fall back. The JVM-named properties return
 * the same results as the get functions, so callers can use property access.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.MeasureType

/**
 * type is the numeric code matched by valueOf(Int). NONE uses 99, outside the 0 to 2 range of the
 * other constants.
 */
enum class BluetoothDeviceType(val type: Int) {
    ED1(0),
    ED2(1),
    SMARTREF1(2),
    NONE(99);

    fun deviceName(context: Context): String {
        return when (this) {
            ED1 -> {
                context.getString(R.string.easydens_gen_1)
            }
            ED2 -> {
                context.getString(R.string.easydens_gen_2)
            }
            SMARTREF1 -> {
                context.getString(R.string.smartref)
            }
            NONE -> {
                context.getString(R.string.not_defined)
            }
        }
    }

    /**
     * Unlike deviceName, this gives ED1 and ED2 one shared label.
     */
    fun getDeviceName(context: Context): String {
        return when (this) {
            ED1 -> {
                context.getString(R.string.device_type_easydens)
            }
            ED2 -> {
                context.getString(R.string.device_type_easydens)
            }
            SMARTREF1 -> {
                context.getString(R.string.device_type_smartref)
            }
            NONE -> {
                context.getString(R.string.device_type_unknown)
            }
        }
    }

    /**
     * NONE takes the else branch and gets the same message as ED1 and ED2.
     */
    fun localizedStartAdjustmentMessage(context: Context): String {
        return when (this) {
            ED1, ED2 -> {
                context.getString(R.string.adjustment_start_alert_message_easydens)
            }
            SMARTREF1 -> {
                context.getString(R.string.adjustment_start_alert_message_smartref)
            }
            else -> {
                context.getString(R.string.adjustment_start_alert_message_easydens)
            }
        }
    }

    fun getMeasureType(): MeasureType {
        return when (this) {
            ED1, ED2 -> {
                MeasureType.densitymeter
            }
            SMARTREF1 -> {
                MeasureType.refractometer
            }
            else -> {
                MeasureType.none
            }
        }
    }

    /**
     * ED1 and ED2 share one firmware path. NONE returns an empty string.
     */
    fun getFirmwarePath(): String {
        return when (this) {
            ED1, ED2 -> {
                "easydens2-firmware-versions"
            }

            SMARTREF1 -> {
                "smartref-firmware-versions"
            }

            NONE -> {
                ""
            }
        }
    }

    /**
     * Only NONE reaches else, which takes the general link from Constants.
     */
    fun getValuesOutOfRangeUrlString(): String {
        return when (this) {
            ED1, ED2 -> "https://support.example/hc/en-us/articles/5702161621404"
            SMARTREF1 -> "https://support.example/hc/en-us/articles/5918942713628"
            else -> Constants.URLs.General.OUT_OF_RANGE
        }
    }

    /**
     * JvmName keeps this getter distinct from getValuesOutOfRangeUrlString(). Otherwise both would
     * compile to the same JVM signature, and the same applies to the two properties below.
     */
    @get:JvmName("valuesOutOfRangeUrlStringValue")
    val valuesOutOfRangeUrlString: String get() = getValuesOutOfRangeUrlString()

    @get:JvmName("deviceGroupValue")
    val deviceGroup: DeviceGroup? get() = getDeviceGroup()

    @get:JvmName("measureTypeValue")
    val measureType: MeasureType get() = getMeasureType()

    /**
     * NONE gets null here rather than a group of its own.
     */
    fun getDeviceGroup(): DeviceGroup? {
        return when (this) {
            ED1, ED2 -> DeviceGroup.easydens
            SMARTREF1 -> DeviceGroup.smartref
            else -> null
        }
    }

    /**
     * Returns null for NONE, or if ContextCompat cannot load the drawable.
     */
    fun image(context: Context): Drawable? {
        return when (this) {
            ED1 -> ContextCompat.getDrawable(context, R.drawable.rend_easydens_1)
            ED2 -> ContextCompat.getDrawable(context, R.drawable.ic_easydens_2)
            SMARTREF1 -> ContextCompat.getDrawable(context, R.drawable.rend_smartref)
            else -> null
        }
    }

    companion object {
        /**
         * Does a linear search over values(). An unknown code such as 5 returns null rather than
         * NONE, because NONE matches only 99.
         */
        fun valueOf(type: Int): BluetoothDeviceType? {
            for (item in values()) {
                if (item.type == type) {
                    return item
                }
            }
            return null
        }
    }
}
