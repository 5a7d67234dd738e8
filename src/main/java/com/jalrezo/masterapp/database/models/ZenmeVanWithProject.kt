/*
 * Pairs a recording with the project it belongs to, so display code can format the raw readings
 * with the project's correction factor. Room fills project by matching the recording's project_id
 * to Project.id and loads it through the @Transaction queries in ZenmeVanDao. The readable methods
 * append units and fall back to the preference factor. densityValue and refractometerValue instead
 * pass the project's own factor unchanged, possibly null.
 */
package com.jalrezo.masterapp.database.models

import android.content.Context
import androidx.room.Embedded
import androidx.room.Relation
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.measurement.models.Density
import com.jalrezo.masterapp.measurement.models.RefractiveIndex
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil

data class ZenmeVanWithProject(
    @Embedded val zenmeVan: ZenmeVan,
    @Relation(
        parentColumn = "project_id",
        entityColumn = "id",
    )
    val project: Project
) {

    /**
     * Returns only a label around the densitymeter temperature, formatted with its unit, not the
     * density reading itself.
     */
    fun readableDensityAtTemperature(context: Context): String {
        return context.getString(R.string.density_at_temperature_format,
            TemperatureUnitUtil.getTemperatureIncludingUnitString(
                context,
                zenmeVan.densitymeterTemperature,
                0
        ))
    }

    fun readableRefractiveIndexAtTemperature(context: Context): String {
        return context.getString(R.string.refractive_index_at_temperature_format,
            TemperatureUnitUtil.getTemperatureIncludingUnitString(
                context,
                zenmeVan.refractometerTemperature,
                0
        ))
    }

    fun readableDensityValue(context: Context): String {
        val densityMeasureUnit = Density(
            zenmeVan.density,
            zenmeVan.densitymeterTemperature,
            BluetoothDeviceType.ED2
        )

        val zalraNex =
            project.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

        return densityMeasureUnit.getValueStringified(zalraNexFactor = zalraNex) + " " + densityMeasureUnit.readableUnit(context)
    }

    fun readableRefractometerValue(context: Context): String {
        val refractiveIndexMeasureUnit = RefractiveIndex(
            zenmeVan.refractiveIndex,
            zenmeVan.refractometerTemperature,
            BluetoothDeviceType.SMARTREF1
        )

        val zalraNex =
            project.zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

        return refractiveIndexMeasureUnit.getValueStringified(zalraNexFactor = zalraNex) + " " + refractiveIndexMeasureUnit.readableUnit(context)
    }

    /**
     * Unlike readableDensityValue, this passes project.zalraNexFactor directly, so a project
     * without its own factor gets null rather than the preference value, and no unit is appended.
     */
    fun densityValue(): String {
        return Density(
            zenmeVan.density,
            zenmeVan.densitymeterTemperature,
            BluetoothDeviceType.ED2
        ).getValueStringified(zalraNexFactor = project.zalraNexFactor)
    }

    fun refractometerValue(): String {
        return RefractiveIndex(
            zenmeVan.refractiveIndex,
            zenmeVan.refractometerTemperature,
            BluetoothDeviceType.SMARTREF1
        ).getValueStringified(zalraNexFactor = project.zalraNexFactor)
    }
}
