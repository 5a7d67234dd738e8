package com.jalrezo.masterapp.tools.items.refractometer_brix_correction

import android.content.Context

import androidx.annotation.Keep

import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.UnitEnum

import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.firstValue
import fermentation.FermentationMethodsFactory
import app.gravity.PlatoFormula
import app.measure.units.PlatoUnit
import app.measure.core.MeasureUnitFactory
import numberformat.formatNumber
import numberparse.NumberParser
import resultformat.ResultFormatter
import resultitems.ApparentAlcoholItem
import resultitems.BrixItem
import resultitems.FinalGravityItem
import resultitems.ToolMethodCalculateResultItem
import app.ui.measure.ZalraNexItem
import toolkit.Project
import app.tools.ToolMethodCalculateResult
import app.tools.measure.ToolResult
import unitformat.formatWithUnit

import java.util.Locale


/**
 * Defines the two result modes of the brix correction tool, Plato and specific gravity. Each mode
 * sets its title, its input items and the recording value type it stores. calculate divides the
 * measured brix by the correction factor and models readings as Plato units at a fixed 20.0
 * temperature. The Plato formula used is chosen from the measurement mode setting and the
 * refractometer measure unit. When an original gravity is given, it adds final-gravity and
 * apparent-alcohol items and corrects the headline value. The headline is then either kept in
 * Plato or converted to specific gravity.
 */
@Keep
enum class ToolRefractometerBrixCorrectionMethod(
  override val titleResId: Int,
  override val descriptionTitleResId: Int? = null,
  override val descriptionTextResId: Int? = null,
  override val learnMoreLink: String? = null,
  val iconResId: Int? = null,
  override val inputItems: List<ToolRefractometerBrixCorrectionInputItem>,
  val additionalValueType: RecordingCustomValueDefaultType?
) : Project {
  /**
   * Keeps the headline result in Plato and stores it as brixCorrectedPlato.
   */
  plato(
    titleResId = R.string.plato,
    inputItems = listOf(
      ToolRefractometerBrixCorrectionInputItem.brix,
      ToolRefractometerBrixCorrectionInputItem.zalraNexFactor,
      ToolRefractometerBrixCorrectionInputItem.originalGravityPlato
    ),
    additionalValueType = RecordingCustomValueDefaultType.brixCorrectedPlato
  ),
  /**
   * Converts the headline result to specific gravity when it parses, and stores it as
   * brixCorrectedSG.
   */
  specificGravity(
    titleResId = R.string.specific_gravity,
    inputItems = listOf(
      ToolRefractometerBrixCorrectionInputItem.brix,
      ToolRefractometerBrixCorrectionInputItem.zalraNexFactor,
      ToolRefractometerBrixCorrectionInputItem.originalGravitySG
    ),
    additionalValueType = RecordingCustomValueDefaultType.brixCorrectedSG
  );

  /**
   * A null originalGravityPlato means no original gravity was entered; the method then returns
   * only the brix and factor items plus an uncorrected headline.
   */
  fun calculate(
    context: Context,
    uncorrectedBrix: Double,
    zalraNexFactor: Double,
    originalGravityPlato: Double?,
    dataStoreRepository: MeasurementSettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
    measureUnitsFactory: MeasureUnitFactory
  ): ToolMethodCalculateResult? {
    // let always returns a non-null id, so the elvis fallback applies only when no original
    // gravity is given.
    val wortCorrectedTitle =
      originalGravityPlato?.let {
        R.string.wort_and_alcohol_corrected
      } ?: R.string.wort_corrected
    val wortCorrectedTitleText = context.getString(wortCorrectedTitle)

    // Plain Double division, e.g. 12.0 / 1.04 ≈ 11.54; a factor of 0 yields Infinity, or NaN for a
    // brix of 0, instead of throwing.
    val correctedBrix = uncorrectedBrix / zalraNexFactor

    // The brix item shows the raw reading, not the corrected one.
    val formattedBrix = uncorrectedBrix.formatWithUnit(UnitEnum.brixByND)

    val items: MutableList<ToolMethodCalculateResultItem> =
      mutableListOf(
        BrixItem(
          context = context,
          measuredValue = formattedBrix
        ),
        ZalraNexItem(
          context = context,
          value = zalraNexFactor.toString()
        )
      )

    // firstValue reads the flow's current value; the cast throws if that value is not a
    // FermentationEnum.
    val fermentationEnum = firstValue(dataStoreRepository.measurementModeFlow) as FermentationEnum

    val refractometerMeasureUnit = measureUnitsFactory.createForMeasureType(
      MeasureType.refractometer
    )
    val formulas = fermentationMethodsFactory.forMeasureUnit(
      fermentationEnum = firstValue(dataStoreRepository.measurementModeFlow) as FermentationEnum,
      measureUnit = refractometerMeasureUnit
    )
    // Safe cast: if the factory returns anything other than a PlatoFormula, calculate returns null
    // and produces no result at all.
    val formula = formulas as? PlatoFormula ?: return null

    // The corrected brix is passed as a Plato value, so brix and Plato are treated as the same
    // scale here.
    val correctedPlatoUnit = PlatoUnit(
      manualInput = correctedBrix,
      manualUnit = UnitEnum.platoByND,
      temperature = 20.0,
      apparentGravityCalculator = formula
    )

    val uncorrectedPlatoUnit = PlatoUnit(
      manualInput = uncorrectedBrix,
      manualUnit = UnitEnum.platoByND,
      temperature = 20.0,
      apparentGravityCalculator = formula
    )

    // Exhaustive over both constants, so adding a mode forces a new branch here.
    val resultUnitName = when (this) {
        plato -> context.getString(R.string.measurement_units_plato_short_name)
        specificGravity -> context.getString(R.string.measurement_units_sg_short_name)
      }

    val originalGravityPlatoUnit =
      originalGravityPlato?.let {
        PlatoUnit(
          manualInput = it,
          manualUnit = UnitEnum.platoByND,
          temperature = 20.0,
          apparentGravityCalculator = formula
        )
      }

    // The extra output items need the original gravity.
    if (originalGravityPlato != null) {
      // The original gravity here is the entered value times the factor, e.g. 12.0 × 1.04 = 12.48.
      // The final gravity is the corrected reading.
      val alcoholFormula = fermentationMethodsFactory.forGravities(
        originalGravity = PlatoUnit(
          manualInput = originalGravityPlato * zalraNexFactor,
          manualUnit = UnitEnum.platoByND,
          temperature = 20.0,
          apparentGravityCalculator = formula
        ),
        finalGravity = correctedPlatoUnit,
        fermentationEnum = fermentationEnum
      )

      val alcoholResult = alcoholFormula.calculate(zalraNexFactor, false)

      // A failed Result shows the placeholder instead of a number.
      val alcoholResultStringified = if (alcoholResult.isFailure) {
        UnitEnum.NO_VALID_VALUE_PLACEHOLDER
      } else {
        // Formats with the device's default locale, so the decimal separator follows the device
        // settings.
        formatNumber(alcoholResult.getOrNull(), Locale.getDefault())
      }

      val finalGravityItem = FinalGravityItem(
        context = context,
        measuredValue = alcoholResultStringified
      )

      // Uses the uncorrected brix together with the factor, not correctedBrix.
      val apparentFinalGravityPlato = alcoholFormula.calculateApparentFinalGravityPlato(
        originalGravityPlato,
        uncorrectedBrix,
        zalraNexFactor
      )

      // The apparent alcohol value comes from the entered original gravity and the apparent final
      // gravity, not the factor-scaled one.
      val apparentAlcoholPercentage = ResultFormatter.format(originalGravityPlato, apparentFinalGravityPlato)
      val apparentAlcoholItem = ApparentAlcoholItem(
        context = context,
        measuredValue = apparentAlcoholPercentage
      )

      // The item order becomes brix, factor, final gravity, apparent alcohol.
      items.addAll(
        listOf(
          finalGravityItem,
          apparentAlcoholItem
        )
      )
    }

    // With an original gravity the headline uses the corrected reading; without one it falls back
    // to the raw reading.
    val finalGravity = originalGravityPlatoUnit?.let { correctedPlatoUnit } ?: uncorrectedPlatoUnit

    // useHigherResolution comes from the density unit setting and is cast to Boolean, which throws
    // if that value is not a Boolean.
    val result = finalGravity.getValueFermentedStringified(
      originalGravity = originalGravityPlatoUnit,
      useHigherResolution = firstValue(dataStoreRepository.densityUnitFlow) as Boolean,
      refractometerFermentationMethod = fermentationEnum,
      brixCorrectionFactor = zalraNexFactor,
      useAverageCorrection = false
    )

    // The specific gravity result is converted from Plato when the value parses as a number.
    val stringifiedResult = when (this) {
        plato -> result
        // If the Plato text does not parse, e.g. a placeholder, the unconverted string is shown.
        specificGravity -> NumberParser.parseNumber(result)?.let { number ->
          val sg = Plato.platoToSpecificGravity(number.toDouble())
          sg.formatWithUnit(UnitEnum.specificGravityBeerCoefficient)
        } ?: result
      }

    // The last two arguments are passed by position as null and false.
    val toolResult = ToolResult(
      valueToShow = stringifiedResult,
      valueUnit = resultUnitName,
      descriptionForValue = wortCorrectedTitleText,
      null,
      false
    )

    // outputItems holds two items without an original gravity and four with one.
    return ToolMethodCalculateResult(
      toolResult = toolResult,
      outputItems = items
    )
  }
}
