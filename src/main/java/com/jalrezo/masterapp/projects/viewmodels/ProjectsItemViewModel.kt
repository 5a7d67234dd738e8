/*
 * Builds the observable display state for one project row: its name and the value and unit of its
 * newest active data entry. Call setup after construction, because until then every field holds
 * its initial placeholder.
 */
package com.jalrezo.masterapp.projects.viewmodels

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.base.viewmodels.BaseItemViewModel
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class ProjectsItemViewModel(val project: ProjectWithData) : BaseItemViewModel() {

    var name = ObservableField("N/A")
    var value = ObservableField(UnitEnum.NO_VALID_VALUE_PLACEHOLDER)
    var unit = ObservableField("")
    var dataAvailable = ObservableBoolean(false)
    var higherResolutionActive = ObservableBoolean(false)
    var isLastItem = ObservableBoolean(false)

    fun setup(context: Context) {
        name.set(project.project.name)
        getProjectDatas(context)
    }

    /**
     * Keeps active entries and takes the one with the largest date. Because sortedByDescending is
     * stable, when two entries share a date the one that comes first in project.data wins.
     */
    private fun getProjectDatas(context: Context) {
        val projectData =
            this.project.data.filter { data -> data.active }
                .sortedByDescending { data -> data.date }
                .firstOrNull()

        if (projectData != null) {
            dataAvailable.set(true)
            setSubtitle(projectData, context)
        } else {
            dataAvailable.set(false)
            setSubtitle(null, context)
        }
    }

    /**
     * For a null entry only the value becomes the placeholder; unit and higherResolutionActive
     * keep whatever they held, initially "" and false.
     */
    private fun setSubtitle(projectData: ProjectData?, context: Context) {
        val value: String

        if (projectData != null) {
            val measureUnit = MeasureUnitsFactory.getMeasurementUnit(projectData)
            // A non-null factor on the project overrides the one stored in SharedPreferencesUtil.
            val factor = project.project.zalraNexFactor
                ?: SharedPreferencesUtil.zalraNexFactor
            val stringified = measureUnit.getValueStringified(zalraNexFactor = factor)
            // The readable unit comes from MasterApp.context, not from the context parameter.
            val unit = measureUnit.readableUnit(MasterApp.context)
            higherResolutionActive.set(measureUnit.supportsHigherResolution)
            this.unit.set(unit)
            value = stringified.toString()
        } else {
            value = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
        }

        this.value.set(value)
    }
}
