package com.jalrezo.masterapp.enums

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.views.CustomSegmentControlInterface

/**
 * The kind of instrument a project or unit belongs to. Stored by name (Room, bundles, preferences).
 */
enum class MeasureType(val titleResId: Int, val iconResId: Int) : CustomSegmentControlInterface {
    densitymeter(R.string.measure_type_densitymeter, R.drawable.ic_measure_type_densitymeter),
    refractometer(R.string.measure_type_refractometer, R.drawable.ic_measure_type_refractometer),
    none(R.string.measure_type_none, R.drawable.ic_measure_type_none);

    override fun title(context: Context): String = context.getString(titleResId)

    override fun icon(context: Context): Drawable? = ContextCompat.getDrawable(context, iconResId)

    /** The device group that measures this type; none has no group. */
    val deviceGroup: DeviceGroup?
        get() = when (this) {
            densitymeter -> DeviceGroup.easydens
            refractometer -> DeviceGroup.smartref
            none -> null
        }

    /** The current instrument of this type, used where older data carries no device type. */
    val defaultDeviceType: DeviceType
        get() = when (this) {
            densitymeter -> DeviceType.ED2
            refractometer -> DeviceType.SMARTREF1
            none -> DeviceType.NONE
        }

    companion object {
        /** The types a device can be connected for. */
        val connectableMeasureTypes: List<MeasureType> = listOf(densitymeter, refractometer)

        /** Unknown or null names give none. */
        @JvmStatic
        fun ofName(name: String?): MeasureType = entries.firstOrNull { it.name == name } ?: none

        /** Maps a shown title back to its type; an unknown title gives none. */
        @JvmStatic
        fun ofTitle(title: String, context: Context): MeasureType =
            entries.firstOrNull { it.title(context) == title } ?: none
    }
}
