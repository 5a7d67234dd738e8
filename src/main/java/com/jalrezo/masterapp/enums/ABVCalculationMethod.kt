package com.jalrezo.masterapp.enums

import android.content.Context
import app.ble.coroutines.MeasurementPreferences
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.firstValue
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.custom_views.adapters.LayoutFormSelectionItem

/**
 * How an ABV measurement turns its readings into alcohol. [apiName] is the synced name,
 * [trackingKey] the analytics key.
 */
enum class ABVCalculationMethod(
    val apiName: String,
    private val titleResId: Int,
    private val descriptionResId: Int,
) : LayoutFormSelectionItem {
    lightBeer("lightBeer", R.string.abv_method_light_beer, R.string.abv_method_light_beer_description),
    beer("beer", R.string.abv_method_beer, R.string.abv_method_beer_description),
    strongBeer("strongBeer", R.string.abv_method_strong_beer, R.string.abv_method_strong_beer_description),
    hardSeltzer("hardSeltzer", R.string.abv_method_hard_seltzer, R.string.abv_method_hard_seltzer_description),
    kombuchaMebak("kombuchaMebak", R.string.abv_method_kombucha_mebak, R.string.abv_method_kombucha_mebak_description),
    wineMustWeight("wineMustWeight", R.string.abv_method_wine_must_weight, R.string.abv_method_wine_must_weight_description),
    cider("cider", R.string.abv_method_cider, R.string.abv_method_cider_description),
    liqueurDefault("liqueurDefault", R.string.abv_method_liqueur_default, R.string.abv_method_liqueur_default_description);

    val trackingKey: String
        get() = apiName

    fun localizedTitle(context: Context): String = context.getString(titleResId)

    override val id: String
        get() = name
    override val title: String
        get() = localizedTitle(MasterApp.context)
    override val description: String
        get() = MasterApp.context.getString(descriptionResId)
    override var selected: Boolean = false

    companion object {
        /** The method chosen in the settings (the key saveAbvMethod writes), else the app's default (null where it has none). */
        @JvmStatic
        fun fromSettings(settings: MeasurementSettingsRepository): ABVCalculationMethod? =
            MeasurementPreferences.enumOf(firstValue(settings.store.data), "abvCalculationMethod", entries)
                ?: JalreZoApp.currentApp.defaultABVCalculationMethod

        /** The methods a recording's calculation can be switched to (the ABV recording detail's list). */
        @JvmStatic
        fun selectableMethods(): Array<ABVCalculationMethod> = entries.toTypedArray()
    }
}
