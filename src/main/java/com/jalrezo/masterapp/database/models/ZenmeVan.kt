/*
 * Room entity for one recording of a project. It stores raw density and refractive index readings
 * with their temperatures and derives ABV, ABW, original gravity and real extract from them on
 * demand. Each derived value is computed by the row's ABVBeerStyle from the same four readings and
 * then formatted. Values that come out in Plato are shown either as Plato or, after conversion, as
 * specific gravity, depending on the density unit in SharedPreferencesUtil. Nothing derived is
 * stored, so results follow the current preference each time a method is called.
 */
package com.jalrezo.masterapp.database.models

import android.content.Context
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.ABVBeerStyle
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.humanFriendly
import com.jalrezo.masterapp.extensions.stringify
import com.jalrezo.masterapp.measurement.models.Plato
import com.jalrezo.masterapp.measurement.models.SpecificGravityBeerCoefficient
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

/**
 * Rows are keyed by project and creation time together, so one project cannot hold two recordings
 * with the same created_at.
 */
@Entity(
    tableName = "abv_recording",
    primaryKeys = ["project_id", "created_at"],
    indices = [Index(value = ["project_id", "created_at"])])
/**
 * When abvBeerStyle is not passed, its default comes from ABVBeerStyle.getCurrent() at
 * construction time, so a new row keeps whichever style is current at that moment.
 */
data class ZenmeVan(

    @ColumnInfo(name = "id")
    var id: Int = 0,

    @ColumnInfo(name = "project_id")
    var projectId: Int,

    @ColumnInfo(name = "density_value")
    var density: Double = 0.0,

    @ColumnInfo(name = "density_temperature")
    var densitymeterTemperature: Double = 0.0,

    @ColumnInfo(name = "refractive_index")
    var refractiveIndex: Double = 0.0,

    @ColumnInfo(name = "refractive_index_temperature")
    var refractometerTemperature: Double = 0.0,

    @ColumnInfo(name = "abv_beer_style")
    var abvBeerStyle: ABVBeerStyle = ABVBeerStyle.getCurrent(),

    @ColumnInfo(name = "created_at")
    var createdAt: Long,

    @ColumnInfo(name = "updated_at")
    var updatedAt: Long,

    ) {

    /**
     * Same calculation and one-decimal rounding as formattedABV, but without the percentage
     * suffix.
     */
    fun abvValue(): String = abvBeerStyle.abv(
        refractiveIndex = refractiveIndex,
        refractometerTemperature =  refractometerTemperature,
        density = density,
        densitymeterTemperature = densitymeterTemperature,
    ).stringify(1)

    fun formattedABV(context: Context) = abvBeerStyle.abv(
        refractiveIndex = refractiveIndex,
        refractometerTemperature =  refractometerTemperature,
        density = density,
        densitymeterTemperature = densitymeterTemperature,
    ).stringify(1) + " " + context.getString(R.string.percentage)

    fun formattedOG(context: Context) = abvBeerStyle.og(
        refractiveIndex = refractiveIndex,
        refractometerTemperature =  refractometerTemperature,
        density = density,
        densitymeterTemperature = densitymeterTemperature,
    ).formattedPlatoOrSG(context)

    fun formattedABW(context: Context) = abvBeerStyle.abw(
        refractiveIndex = refractiveIndex,
        refractometerTemperature =  refractometerTemperature,
        density = density,
        densitymeterTemperature = densitymeterTemperature,
    ).stringify(1) + " " + context.getString(R.string.percentage_w_w)

    fun formattedRealExtract(context: Context) = abvBeerStyle.realExtract(
        refractiveIndex = refractiveIndex,
        refractometerTemperature =  refractometerTemperature,
        density = density,
        densitymeterTemperature = densitymeterTemperature,
    ).formattedPlatoOrSG(context)

    /**
     * Uses only the density reading, with no correction factor, and picks Plato or specific
     * gravity from the preferred density unit. finalGravityUnit makes the same choice, so the
     * value and unit agree as long as the preference does not change between the two calls.
     */
    fun finalGravityValue(): String {
        return if (SharedPreferencesUtil.densityDefinedUnit == UnitEnum.plato) {
            Plato(density, densitymeterTemperature, BluetoothDeviceType.ED2).getValueStringified(zalraNexFactor = null)
        } else {
            SpecificGravityBeerCoefficient(density, densitymeterTemperature, BluetoothDeviceType.ED2).getValueStringified(zalraNexFactor = null)
        }
    }

    fun finalGravityUnit(context: Context): String {
        return if (SharedPreferencesUtil.densityDefinedUnit == UnitEnum.plato) {
            context.getString(R.string.percentage_w_w)
        } else {
            context.getString(R.string.measurement_units_sg_short_name)
        }
    }

    fun humanFriendlyCreationDate(context: Context): String {
        return createdAt.humanFriendly(context)
    }

    /**
     * Treats the receiver as a Plato value. In Plato mode it is formatted as is with the
     * percentage_w_w suffix; otherwise it is first converted with
     * CalculatorWrapper.platoToSpecificGravity and shown with the SG short name.
     */
    private fun Double.formattedPlatoOrSG(context: Context): String {
        return if (SharedPreferencesUtil.densityDefinedUnit == UnitEnum.plato) {
            stringify(UnitEnum.plato) + " " + context.getString(R.string.percentage_w_w)
        } else {
            val sgValue = CalculatorWrapper.platoToSpecificGravity(this)
            sgValue.stringify(UnitEnum.specificGravityBeerCoefficient) + " " + context.getString(R.string.measurement_units_sg_short_name)
        }
    }
}
