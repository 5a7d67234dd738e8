/*
 * Builds the display state of one recording row from the recording, the reference recordings and
 * the measure type. init fills every observable field once, through setValues, and the values are
 * not recomputed later. The adapter drives editMode and itemChecked. Setting itemChecked reports
 * the change to the callback and then calls notifyChange so the bound row redraws.
 */
package com.jalrezo.masterapp.projects.all_recordings.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.base.viewmodels.BaseItemViewModel
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.fermentation.models.RefractometerNoCorrectionFormula
import com.jalrezo.masterapp.fermentation.models.stringify
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.DateUtil
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

import java.util.Locale

class ProjectAllRecordingsItemViewModel(
    val data: ProjectDataWithProject,
    val measureType: MeasureType,
    private var originalGravityProjectData: ProjectData?,
    private var finalGravityProjectData: ProjectData?,
    private var callback: ProjectAllRecordingsItemInterface?
) :
    BaseItemViewModel() {
    var measurementValue = ObservableField("")
    var measurementUnit = ObservableField("")
    var higherResolutionActive = ObservableBoolean(false)
    var abvValue = ObservableField("")
    var date = ObservableField("")
    var showFermentationPoint = ObservableBoolean(false)
    var background = ObservableInt(0)

    var editMode = ObservableBoolean(false)

    /**
     * get_itemChecked and set_itemChecked read and write this flag without calling the callback or
     * notifyChange.
     */
    private var _itemChecked: Boolean = false

    fun get_itemChecked(): Boolean {
        return _itemChecked
    }

    fun set_itemChecked(value: Boolean) {
        _itemChecked = value
    }

    init {
        setValues()
    }

    fun enableEditMode() {
        editMode.set(true)
    }

    /**
     * Unchecking goes through the setter, so the callback gets itemDisabled for this row even if
     * it was not checked.
     */
    fun disableEditMode() {
        background.set(0)
        itemChecked = false
        editMode.set(false)
    }

    var itemChecked: Boolean
        get() = _itemChecked
        set(value) {
            _itemChecked = value
            if (value) callback?.itemEnabled(data.projectData.id)
            else callback?.itemDisabled(data.projectData.id)
            notifyChange()
        }

    fun setValues() {
        val measurementUnit = MeasureUnitsFactory.getMeasurementUnit(data.projectData)
        val density = data.projectData.density
        val temp = data.projectData.temperature

        higherResolutionActive.set(measurementUnit.supportsHigherResolution)
        this.measurementUnit.set(measurementUnit.readableUnit(MasterApp.context))
        // fermentedValue receives the original-gravity reference and the project, so the shown
        // value depends on both.
        measurementValue.set(
            data.projectData.fermentedValue(originalGravityProjectData, data.project)
        )
        date.set(DateUtil.getLongDateAndTime(data.projectData.date))

        // This passes this row's own recording as the final reading, and the result is null
        // whenever the guard in getFermentationABV fails.
        val fermentationABV = getFermentationABV(
            originalGravityProjectData, data.projectData
        )

        val currentUnit = MeasureUnitsFactory.getCurrentMeasurementUnit(measureType)

        // The ABV text is set only when the current unit for measureType supports fermentation.
        // Otherwise abvValue stays empty.
        Let.check(fermentationABV, currentUnit) {abv, unit ->
            if (unit.supportsFermentation) {
                this.abvValue.set("$abv %")
            }
        }

        // The fermentation point is considered only for refractometer rows dated after the
        // original-gravity reading. Otherwise showFermentationPoint stays false.
        Let.check(originalGravityProjectData, data.projectData) {og, fg ->
            if (fg.date > og.date && measureType == MeasureType.refractometer) {
                // Wort that has already been alcohol-corrected uses the no-correction formula,
                // built from the original reading's unit and this row's unit. Other rows use the
                // project's method for SMARTREF1.
                val method = if (data.projectData.wortAlcoholCorrected) {
                    val originalMeasurementUnit =
                        MeasureUnitsFactory.getMeasurementUnit(og)
                    RefractometerNoCorrectionFormula(
                        originalMeasurementUnit, measurementUnit
                    )
                } else {
                    FermentationMethodsFactory.getCurrentMethod(
                        BluetoothDeviceType.SMARTREF1, data.project.fermentationMethod
                    )
                }
                // The flag is raised only for the platoByND and sg2020BeerByND units, and then
                // only when the chosen method uses alcohol correction.
                when (SharedPreferencesUtil.refractiveIndexDefinedUnit) {
                    UnitEnum.platoByND -> showFermentationPoint.set(method.usesAlcoholCorrection)
                    UnitEnum.sg2020BeerByND -> showFermentationPoint.set(method.usesAlcoholCorrection)
                    else -> showFermentationPoint.set(false)
                }
            }
        }
    }

    fun getFermentationABV(
        originalGravityProjectData: ProjectData?, finalGravityProjectData: ProjectData?,
        locale: Locale = Locale.getDefault()
    ): String? {
        // The elvis operator binds tighter than <=, so the final reading's date is compared with
        // the stored final reading's date, or with 0 if none is stored. For example, with a stored
        // date of 1000, a date of 900 gets an ABV and a date of 1100 returns null. Ids of 0 also
        // give null.
        if (originalGravityProjectData != null && finalGravityProjectData != null &&
            originalGravityProjectData.id != 0 && finalGravityProjectData.id != 0 &&
            finalGravityProjectData.date <= this.finalGravityProjectData?.date ?: 0L
        ) {
            val originalMeasurementUnit =
                MeasureUnitsFactory.getMeasurementUnit(originalGravityProjectData)
            val finalMeasurementUnit =
                MeasureUnitsFactory.getMeasurementUnit(finalGravityProjectData)
            // The method is chosen as in setValues, except the factory gets both measurement units
            // instead of a device type.
            val method = if (finalGravityProjectData.wortAlcoholCorrected) {
                RefractometerNoCorrectionFormula(originalMeasurementUnit, finalMeasurementUnit)
            } else {
                FermentationMethodsFactory.getCurrentMethod(
                    originalMeasurementUnit, finalMeasurementUnit,
                    data.project.fermentationMethod
                )
            }

            // The result is formatted in the given locale, which defaults to the device locale.
            return method.calculate(data.project.zalraNexFactor).stringify(locale)
        }
        return null
    }
}
