package com.jalrezo.masterapp.tools.items.beer_abv

import android.content.Context
import app.ble.coroutines.MeasurementSettingsRepository
import app.tools.ToolInputableConversionItem
import app.tools.ToolMethodCalculateResult
import app.tools.measure.ToolResult
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.formatToolValue
import fermentation.FermentationMethodsFactory
import toolkit.ToolInputItem

/**
 * The beer ABV tool's methods (written from its caller, `app.callbacks.LambdaDispatcher` kind 12, which reads the
 * gravities in Plato (0) or specific gravity (1) and hands both on in Plato): ABV = (OG − FG) × 131.25 in specific gravity.
 */
enum class ToolBeerAbvMethod {
    plato, specificGravity;

    fun calculate(
        context: Context,
        originalGravity: Double,
        finalGravity: Double,
        dataStoreRepository: MeasurementSettingsRepository,
        fermentationMethodsFactory: FermentationMethodsFactory,
    ): ToolMethodCalculateResult {
        val abv = (Plato.platoToSpecificGravity(originalGravity) - Plato.platoToSpecificGravity(finalGravity)) * 131.25
        return ToolMethodCalculateResult(
            toolResult = ToolResult(
                formatToolValue(abv, 1),
                context.getString(R.string.measurement_units_abv_short_name),
                context.getString(R.string.measurement_units_abv_full_name),
                null,
            ),
            cardItems = listOf(
                ToolInputableConversionItem(ToolBeerAbvItem.originalGravityPlato, formatToolValue(originalGravity, 1)),
                ToolInputableConversionItem(ToolBeerAbvItem.finalGravityPlato, formatToolValue(finalGravity, 1)),
            ),
        )
    }
}

/** The tool's inputs: original and final gravity, in Plato or in specific gravity. */
enum class ToolBeerAbvItem(override val titleResId: Int, override val importableUnit: UnitEnum?) : ToolInputItem {
    originalGravityPlato(R.string.original_gravity, UnitEnum.plato),
    finalGravityPlato(R.string.final_gravity, UnitEnum.plato),
    originalGravitySpecificGravity(R.string.original_gravity, null),
    finalGravitySpecificGravity(R.string.final_gravity, null);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? = null
}
