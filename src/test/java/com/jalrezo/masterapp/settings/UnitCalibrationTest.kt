/*
 * Inflates the unit configurator sheet by hand and binds it to a MeasurementUnitViewModel set up
 * for the TDS parameter. It then types into the input field to see when Save is enabled, and
 * writes and reads the per-unit custom parameter through SharedPreferencesUtil. No fragment or
 * activity is involved, so each change must be flushed with executePendingBindings before the
 * views are read.
 */
package com.jalrezo.masterapp.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.LayoutUnitConfiguratorBindingImpl
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.settings.measurement_unit.viewmodels.MeasurementUnitViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnitCalibrationTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun tdsFactorIsOfferedForSaveOnlyInsideItsRangeAndIsStoredPerUnit() {
        val root = LayoutInflater.from(context).inflate(R.layout.layout_unit_configurator, FrameLayout(context), false) as ViewGroup
        // The generated binding is built on the inflated root with an empty DataBindingComponent,
        // so no binding adapters beyond the generated ones are supplied.
        val sheet = LayoutUnitConfiguratorBindingImpl(object : DataBindingComponent {}, root)
        val viewModel = MeasurementUnitViewModel()
        viewModel.configurableParameter = UnitEnum.tds.configurableParameter(context)
        sheet.viewModel = viewModel
        sheet.executePendingBindings()
        assertEquals(context.getString(R.string.measurement_units_tds_custom_parameter_name), sheet.configurableUnitTitle.text.toString())

        // The three inputs probe the range check: 0.95 is expected to be out of range, 0.82 in
        // range, and non-numeric text invalid. Each one is flushed before the button state is
        // read.
        sheet.customParameterInputValue.setText("0.95")
        sheet.executePendingBindings()
        assertFalse(sheet.saveButton.isEnabled)
        sheet.customParameterInputValue.setText("0.82")
        sheet.executePendingBindings()
        assertTrue(sheet.saveButton.isEnabled)
        sheet.customParameterInputValue.setText("x")
        sheet.executePendingBindings()
        assertFalse(sheet.saveButton.isEnabled)

        SharedPreferencesUtil.setCustomParameterOfUnit(value = 0.82f, unit = UnitEnum.tds)
        assertEquals(0.82f, SharedPreferencesUtil.customParameterOfUnit(unit = UnitEnum.tds), 0f)
        // A unit that was never written (cuttingOil) reads back 1.0, and the TDS write does not
        // reach it. The delta of 0 demands exact float equality.
        assertEquals(1.0f, SharedPreferencesUtil.customParameterOfUnit(unit = UnitEnum.cuttingOil), 0f)
    }
}
