/*
 * Wraps another MutableState so that reads cast the stored value and writes trigger side effects
 * on the owning view model. When kind is 0, a write stores a name and revalidates it. For any
 * other kind, a write stores a Style, rebuilds each range state from the style's bounds or a
 * default range, and, when the style name has changed, reseeds the value states from those ranges
 * before validating. Destructuring goes through the same setter, so the side effects run however
 * the state is written.
 */
package addbatch.navigation

import androidx.compose.runtime.MutableState
import app.ui.measure.current
import app.ui.measure.update
import app.recipe.ui.AddRecipeViewModel
import app.ui.measure.ValueRange
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.data.model.local.Style
import com.jalrezo.masterapp.enums.ColorUnit

/**
 * A [MutableState] wrapper over another state holder.
 *
 * [kind] values:
 *   0     → name (String) on AddBatchViewModel; every set calls [AddBatchViewModel.validateName]
 *   other → style ([Style]) on AddRecipeViewModel; every set updates the range states from the
 *           style and, when the style name differs from the recipe's, resets the values and
 *           calls [AddRecipeViewModel.validate]
 */
class RecipeStyleState(
    private val state: MutableState<Any?>,
    private val owner: SortingViewModel,
    private val kind: Int
) : MutableState<Any?> {

    /**
     * The getter only casts. A stored value of the wrong type for this kind throws
     * ClassCastException rather than returning null.
     */
    override var value: Any?
        get() = when (kind) {
            0    -> state.value as String?
            else -> state.value as Style?
        }
        set(newValue) {
            when (kind) {
                0 -> {
                    // The underlying state is written before the owner cast, so an owner that is
                    // not an AddBatchViewModel throws only after the new name has already been
                    // stored.
                    state.value = newValue as String?
                    (owner as AddBatchViewModel).validateName()
                }
                else -> {
                    // A null style is accepted. Every bound below then reads as null, so each
                    // range state falls back to its default range.
                    val style = newValue as Style?
                    state.value = style

                    // Each style field is read with a safe call, so a missing style or a missing
                    // bound becomes null. The SRM pair is converted to Float so its maximum can be
                    // capped against the default batch-size maximum.
                    val nullOgMin      = style?.minOriginalGravitySG
                    val nullOgMax      = style?.maxOriginalGravitySG
                    val nullFgMin      = style?.minFinalGravitySG
                    val nullFgMax      = style?.maxFinalGravitySG
                    val nullAbvMin     = style?.minABV
                    val nullAbvMax     = style?.maxABV
                    val nullIbuMin     = style?.minBitternessIBU
                    val nullIbuMax     = style?.maxBitternessIBU
                    val nullSrmMin     = style?.minColorSRM?.toFloat()
                    val nullSrmMax     = style?.maxColorSRM?.toFloat()
                    val nullSugarMin   = style?.minHarvestBrix
                    val nullSugarMax   = style?.maxHarvestBrix
                    val nullTempMin    = style?.minSugarInHoney
                    val nullTempMax    = style?.maxSugarInHoney
                    val nullFusMin     = style?.minPotentialAlcohol
                    val nullFusMax     = style?.maxPotentialAlcohol
                    val nullPhMin      = style?.minTotalAcid
                    val nullPhMax      = style?.maxTotalAcid
                    val nullCarbMin    = style?.minPhValue
                    val nullCarbMax    = style?.maxPhValue
                    val nullResSugMin  = style?.minResidualSugar
                    val nullResSugMax  = style?.maxResidualSugar

                    // Range from the style's bounds when both are set, else the companion's default range
                    fun vr(min: Number?, max: Number?, def: ValueRange): ValueRange =
                        if (min != null && max != null) ValueRange(min, max, def.decimals) else def

                    // Ranges come from the local vr helper. For example, a min of 1.040 and a max
                    // of 1.060 give ValueRange(1.040, 1.060) with the default's decimals, while a
                    // pair with either end null yields the default range unchanged.
                    val viewModel = owner as AddRecipeViewModel
                    viewModel.originalGravityRangeState.value = vr(nullOgMin, nullOgMax, app.recipe.ui.AddRecipeViewModel.originalGravityRange)
                    viewModel.finalGravityRangeState.value    = vr(nullFgMin, nullFgMax, app.recipe.ui.AddRecipeViewModel.finalGravityRange)
                    viewModel.colorRangeState.value           = vr(nullAbvMin, nullAbvMax, app.recipe.ui.AddRecipeViewModel.colorRange)
                    viewModel.fermentationDaysRangeState.value = vr(nullIbuMin, nullIbuMax, app.recipe.ui.AddRecipeViewModel.defaultAttenuationRange)
                    // The style's maximum is capped at the default range's maximum
                    viewModel.batchSizeRangeState.value       = vr(nullSrmMin, nullSrmMax?.coerceAtMost(app.recipe.ui.AddRecipeViewModel.defaultBatchSize.max.toFloat()), app.recipe.ui.AddRecipeViewModel.defaultBatchSize)
                    viewModel.mashTemperatureRangeState.value = vr(nullSugarMin, nullSugarMax, app.recipe.ui.AddRecipeViewModel.mashTemperatureRange)
                    viewModel.boilTemperatureRangeState.value = vr(nullTempMin, nullTempMax, app.recipe.ui.AddRecipeViewModel.boilTemperatureRange)
                    viewModel.pitchRateRangeState.value       = vr(nullFusMin, nullFusMax, app.recipe.ui.AddRecipeViewModel.pitchRateRange)
                    viewModel.ibuRangeState.value             = vr(nullPhMin, nullPhMax, app.recipe.ui.AddRecipeViewModel.ibuRange)
                    viewModel.carbonationRangeState.value     = vr(nullCarbMin, nullCarbMax, app.recipe.ui.AddRecipeViewModel.carbonationRange)
                    viewModel.volumeRangeState.value          = vr(nullResSugMin, nullResSugMax, app.recipe.ui.AddRecipeViewModel.volumeRange)

                    // Values are reset only when the names differ. Reselecting a style with the
                    // same name keeps the entered values, and a null style against a recipe with
                    // no style also compares equal and skips the reset.
                    val recipeValue = viewModel.recipe.value
                    if (recipeValue?.style?.name != style?.name) {
                        // The !! cannot throw here, because every range state was just assigned a
                        // non-null ValueRange by vr above.
                        viewModel.batchSizeValue.update(viewModel.originalGravityRangeState.value!!.current())
                        viewModel.mashTemperatureValue.update(viewModel.finalGravityRangeState.value!!.current())
                        viewModel.boilTemperatureValue.update(viewModel.colorRangeState.value!!.current())
                        viewModel.pitchRateValue.update(viewModel.fermentationDaysRangeState.value!!.current())
                        // The colour value is reseeded by passing the range's current value and
                        // the first entry of colorUnits through ColorUnit.toSrm.
                        viewModel.colorValue.update(ColorUnit.toSrm(viewModel.batchSizeRangeState.value!!.current(), viewModel.dataStoreRepository.colorUnits.first()))
                        viewModel.ibuValue.update(viewModel.mashTemperatureRangeState.value!!.current())
                        viewModel.carbonationValue.update(viewModel.boilTemperatureRangeState.value!!.current())
                        viewModel.attenuationValue.update(viewModel.pitchRateRangeState.value!!.current())
                        viewModel.volumeValue.update(viewModel.ibuRangeState.value!!.current())
                        viewModel.alcoholValue.update(viewModel.carbonationRangeState.value!!.current())
                        viewModel.efficiencyValue.update(viewModel.volumeRangeState.value!!.current())
                        // validate runs only after every value has been updated, and only on the
                        // reset path.
                        viewModel.validate()
                    }
                }
            }
        }

    /**
     * Reading the first component goes through the casting getter.
     */
    override fun component1(): Any? = value

    /**
     * The returned setter assigns through value, so destructured writes run the same validation
     * and range updates as direct assignments.
     */
    override fun component2(): (Any?) -> Unit = { value = it }
}
