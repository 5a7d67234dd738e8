/*
 * Holds the observable state for an ABV measurement screen: connection, measuring and saving
 * flags, which result fields are visible, formatted texts for plato, specific gravity and energy
 * (with a parallel Alt set), and four raw readings that start as NaN. updatePlato and
 * updatePlatoAlt take a plato value, derive specific gravity from it, format both and raise
 * data-binding change notifications. recordingSaveSuspend reads the four readings straight from
 * this instance when saving. formatTemperature formats a temperature using the current settings.
 */
package app.flow

import androidx.lifecycle.asLiveData
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.firstValue
import logging.LogRepository
import app.repository.ProjectRepository
import app.format.UnitFormatter
import app.measure.core.MeasureUnitFactory
import app.observable.BooleanObservable
import app.observable.ObservableString
import app.repository.ZenmeVanSyncRepository
import app.viewmodel2.SortingViewModel
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * The repositories are public because projectLookupSuspend and recordingSaveSuspend reach
 * projectRepository, zenmeVanRepository and settings directly through the view model.
 */
class AbvMeasurementViewModel(
    val projectRepository: ProjectRepository,
    val zenmeVanRepository: ZenmeVanSyncRepository,
    val settings: MeasurementSettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val analytics: AnalyticsLogger
) : SortingViewModel() {

    // ── View-Model state Fields ──────────────────────────────────────
    val isConnected: BooleanObservable = BooleanObservable( false)
    val isMeasuring: BooleanObservable = BooleanObservable( false)
    val isSaving: BooleanObservable = BooleanObservable( false)
    val isLoadingProject: BooleanObservable = BooleanObservable( false)

    val isFermenting: BooleanObservable = BooleanObservable( false)
    val isPlatoVisible: BooleanObservable = BooleanObservable( false)
    val isGravityVisible: BooleanObservable = BooleanObservable( false)
    val isEnergyVisible: BooleanObservable = BooleanObservable( false)
    val isAltPlatoVisible: BooleanObservable = BooleanObservable( false)
    val isAltGravityVisible: BooleanObservable = BooleanObservable( false)
    val isAltEnergyVisible: BooleanObservable = BooleanObservable( false)
    /**
     * This is the only flag in this group that starts true.
     */
    val isUnitsReady: BooleanObservable = BooleanObservable( true)

    val isSampleSaved: BooleanObservable = BooleanObservable( false)
    /**
     * Set once from settings when the view model is built; recordingSaveSuspend reads the method
     * from settings again at save time rather than using this value.
     */
    val methodState: ObservableString = ObservableString(ABVCalculationMethod.fromSettings(settings))
    val isValidMeasurement: BooleanObservable = BooleanObservable( false)
    val isDialogOpen: BooleanObservable = BooleanObservable( false)

    /**
     * The settings warning flow is exposed as LiveData and collected in the io context, so the
     * screen can observe it with lifecycle awareness.
     */
    val settingsLiveData = settings
        .warningFlow
        .asLiveData(io)

    var abwText: String = ""
    /** The density reading as text (the ABV screen's density card; written from its caller). */
    var abvText: String = ""
    /** Whether the ABV result is shown (the free tier's limit; written from its caller). */
    val isMeasurementAllowed: BooleanObservable = BooleanObservable(true)
    /** Whether the result holds an ABV, which enables the save button (MeasureAbvBinding; written from its caller). */
    val hasAbvValue: BooleanObservable = BooleanObservable(false)
    var caloriesText: String = ""
    var resultText: String = ""
    var extractText: String = ""
    val sampleValueState: ObservableString = ObservableString("")
    val sampleNameState: ObservableString = ObservableString("")

    /**
     * NaN marks a reading not yet taken; recordingSaveSuspend refuses to save while any of these
     * four is NaN.
     */
    var startReading: Double = Double.Companion.NaN
    var endReading: Double = Double.Companion.NaN
    var thirdReading: Double = Double.Companion.NaN
    var fourthReading: Double = Double.Companion.NaN

    var isFirstRun: Boolean = true

    /**
     * These texts show the no-valid-value placeholder until updatePlato or updatePlatoAlt runs;
     * the energy texts start from a separate fallback.
     */
    var platoText: String = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var specificGravityText: String = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var energyText: String = UnitEnum.ENERGY_FALLBACK

    var energyTextAlt: String = UnitEnum.ENERGY_FALLBACK

    var platoTextAlt: String = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var specificGravityTextAlt: String =
        UnitEnum.NO_VALID_VALUE_PLACEHOLDER

    var energyDisplay: String = UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    var energyDisplayAlt: String = UnitEnum.NO_VALID_VALUE_PLACEHOLDER

    var platoValue: Double = Double.NaN
    var platoValueAlt: Double = Double.NaN

    /**
     * Both conditions must hold: the sample value must differ from the placeholder, and
     * isValidMeasurement must be set.
     */
    fun hasValidAbv(): Boolean =
        sampleValueState.value != UnitEnum.NO_VALID_VALUE_PLACEHOLDER && isValidMeasurement.value

    // the numbers passed to notifyPropertyChanged are data-binding property ids
    fun updatePlato(p: Double) {
        platoValue = p
        platoText = UnitFormatter.format(p, UnitEnum.plato)
        notifyPropertyChanged(68)
        // Specific gravity is derived from the same p, not measured separately, so the plato and
        // gravity texts always describe one value.
        specificGravityText = UnitFormatter.format(
            MethodsWrapper.Helpers.Generic.Plato.platoToSpecificGravity(p),
            UnitEnum.specificGravityBeerCoefficient
        )
        notifyPropertyChanged(69)
        notifyPropertyChanged(70)
    }

    /**
     * Mirrors updatePlato but writes the Alt fields and raises a different set of property ids, so
     * the two result sets refresh independently.
     */
    fun updatePlatoAlt(p: Double) {
        platoValueAlt = p
        platoTextAlt = UnitFormatter.format(p, UnitEnum.plato)
        notifyPropertyChanged(72)
        specificGravityTextAlt = UnitFormatter.format(
            MethodsWrapper.Helpers.Generic.Plato.platoToSpecificGravity(p),
            UnitEnum.specificGravityBeerCoefficient
        )
        notifyPropertyChanged(73)
        notifyPropertyChanged(71)
    }

    fun formatTemperature(context: android.content.Context, raw: Double): String {
        // The alcohol flow's value is cast to TemperatureUnit; a value of any other type throws
        // ClassCastException here.
        val alcohol = firstValue(settings.alcoholFlow) as TemperatureUnit
        val formatted = alcohol.temperatureStringified(
            raw,
            firstValue(settings.apparentExtractFlow) == true,
            alcohol
        )
        // The formatted number and the unit label are joined through a string resource, so their
        // order and wording come from resources.
        return context.getString(
            R.string.at_temperature_value_and_unit,
            formatted,
            alcohol.unit(context)
        )
    }
}
