/*
 * Holds one reading recorded for a project and formats it for display. The stored unit name and
 * device code become enums on demand. fermentedValue hands this reading to the unit object that
 * MeasureUnitsFactory picks, then uses fermented or plain formatting depending on the unit and on
 * whether an original gravity reading is given.
 */
package com.jalrezo.masterapp.database.models

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

data class ProjectData(
    var id: Int = 0,
    var projectId: Int = 0,
    var temperature: Double = 0.0,
    var density: Double = 0.0,
    var date: Long,
    var active: Boolean,
    var manualValue: Double? = null,
    var manualUnit: String? = null,
    var deviceType: Int = 0,
    var wortAlcoholCorrected: Boolean = false,
) {
    /**
     * Null when no manual unit is stored; otherwise the result of looking up the stored config
     * name.
     */
    val manualUnitType: UnitEnum?
        get() = manualUnit?.let { UnitEnum.ofConfigName(it) }

    fun getBluetoothDeviceType(): BluetoothDeviceType {
        // Unknown device codes fall back to NONE.
        return BluetoothDeviceType.valueOf(deviceType) ?: BluetoothDeviceType.NONE
    }

    /**
     * Formats this reading's value; when the unit supports wort correction and an
     * original gravity reading is given, the fermented value is formatted instead.
     */
    fun fermentedValue(
        ogBatchData: ProjectData?,
        project: Project?,
    ): String {
        val measurementUnit: BaseMeasureUnit = MeasureUnitsFactory.getMeasurementUnit(this)
        return if (measurementUnit.supportsZalraNex && ogBatchData != null) {
            val ogTypedBatchData = MeasureUnitsFactory.getMeasurementUnit(ogBatchData)
            measurementUnit.getValueFermentedStringified(
                og = if (date > ogBatchData.date) {
                    ogTypedBatchData
                } else {
                    null
                },
                refractometerFermentationMethod = if (wortAlcoholCorrected) {
                    FermentationEnum.refractometerNone
                } else {
                    project?.fermentationMethod
                },
                zalraNexFactor = if (wortAlcoholCorrected) {
                    1.0
                } else {
                    project?.zalraNexFactor
                },
                alcoholCorrected = wortAlcoholCorrected,
            )
        } else {
            // The project's factor is used first; the app-wide setting applies when the project or
            // its factor is null.
            measurementUnit.getValueStringified(
                zalraNexFactor = project?.zalraNexFactor
                    ?: SharedPreferencesUtil.zalraNexFactor,
            )
        }
    }
}
