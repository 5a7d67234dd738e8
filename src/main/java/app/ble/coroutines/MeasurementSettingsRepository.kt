package app.ble.coroutines

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.compose.MappingFlowSwitch
import app.flow.DerivedFlow
import app.flow.TemperatureSource
import app.settings.AppConfig
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.MeasurementMode
import com.jalrezo.masterapp.enums.SortOption
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.firstOrNull

class MeasurementSettingsRepository(
    val context: Context,
    val store: DataStore<Preferences>
) {
    /**
     * Every flow reads the same store.data, so each edit below reaches all flows that map the
     * changed key.
     */
    val sensorFlow = MappingFlowSwitch(store.data, 21)
    val unitFlow = DerivedFlow(store.data, this, 2)

    /**
     * The colour scales a beer colour is shown in, the shown one first (read as `colorUnits.first()`);
     * no setting chooses one in this build, so SRM leads (written from the recipe screens).
     */
    val colorUnits: List<com.jalrezo.masterapp.enums.ColorUnit> get() = com.jalrezo.masterapp.enums.ColorUnit.entries
    /** The energy units the completed-batch summary offers, the first shown (no setting picks one: Oxford first). */
    val energyUnits: List<app.settings.EnergyUnit> get() = app.settings.EnergyUnit.entries
    val batchFlow = ValueFlow(store.data, 7)
    val warningFlow = ValueFlow(store.data, 8)
    val exportFlow = ValueFlow(store.data, 9)
    val lastSyncFlow = ValueFlow(store.data, 10)
    val densityUnitFlow = TemperatureSource(store.data, unitFlow, { prefs, _ -> MeasurementPreferences.raw(prefs as Preferences, "higherResolution") ?: false })
    val syncTimeFlow = ValueFlow(store.data, 11)
    val refractometerUnitFlow = TemperatureSource(store.data, unitFlow, { prefs, config -> storedUnit(prefs, "refractometerUnit") ?: (config as AppConfig).initialUnitRefractometer })
    val densityMeterUnitsFlow = TemperatureSource(store.data, unitFlow, { prefs, config -> storedUnit(prefs, "densityMeterUnit") ?: (config as AppConfig).initialUnitDensity })
    val densityMeterDefaultUnits = TemperatureSource(store.data, unitFlow, { prefs, config -> storedUnit(prefs, "densityMeterDefaultUnit") ?: (config as AppConfig).initialUnitDensity })
    val refractometerDefaultUnits = TemperatureSource(store.data, unitFlow, { prefs, config -> storedUnit(prefs, "refractometerDefaultUnit") ?: (config as AppConfig).initialUnitRefractometer })
    val alcoholFlow = MappingFlowSwitch(store.data, 1)
    val extractFlow = MappingFlowSwitch(store.data, 2)
    val originalGravityFlow = MappingFlowSwitch(store.data, 3)
    val apparentExtractFlow = MappingFlowSwitch(store.data, 4)
    val realExtractFlow = MappingFlowSwitch(store.data, 5)
    val pressureFlow = MappingFlowSwitch(store.data, 6)
    val viscosityFlow = MappingFlowSwitch(store.data, 7)
    val temperatureFlow = MappingFlowSwitch(store.data, 8)
    val densityCorrectionFlow = MappingFlowSwitch(store.data, 9)
    val concentrationFlow = MappingFlowSwitch(store.data, 10)
    val sugarContentFlow = MappingFlowSwitch(store.data, 11)
    val moistureFlow = MappingFlowSwitch(store.data, 12)
    val waterActivityFlow = MappingFlowSwitch(store.data, 13)
    val colorFlow = MappingFlowSwitch(store.data, 14)
    val conductivityFlow = MappingFlowSwitch(store.data, 15)
    val temperatureUnitFlow = MappingFlowSwitch(store.data, 16)
    val pHFlow = MappingFlowSwitch(store.data, 17)
    val oxygenFlow = MappingFlowSwitch(store.data, 18)
    val carbonationFlow = MappingFlowSwitch(store.data, 19)
    val abvFlow = MappingFlowSwitch(store.data, 20)
    val ibuFlow = MappingFlowSwitch(store.data, 22)
    val timestampFlow = MappingFlowSwitch(store.data, 23)
    val firmwareFlow = MappingFlowSwitch(store.data, 24)
    val serialNumberFlow = MappingFlowSwitch(store.data, 25)
    val measurementModeFlow = MappingFlowSwitch(store.data, 26)
    val measuringModeFlow: Flow<MeasurementMode> = store.data.map { MeasurementPreferences.enumOf(it, "extractionMode", MeasurementMode.entries) ?: MeasurementMode.default_ }
    // MainActivityObserver's flags: explain a Bluetooth permission request, explain one to be granted in the system
    // settings, badge the settings tab while a refractometer is connected; each on until stored off.
    val bluetoothPermissionPrompt: Flow<Boolean> = store.data.map { MeasurementPreferences.raw(it, "bluetoothPermissionPrompt") as Boolean? ?: true }
    val permissionSettingsPrompt: Flow<Boolean> = store.data.map { MeasurementPreferences.raw(it, "permissionSettingsPrompt") as Boolean? ?: true }
    val settingsBadge: Flow<Boolean> = store.data.map { MeasurementPreferences.raw(it, "settingsBadge") as Boolean? ?: true }
    val coffeeUnitFlow = TemperatureSource(store.data, carbonationFlow, { prefs, carbonation -> MeasurementPreferences.raw(prefs as Preferences, "coffeeUnit") ?: carbonation })
    val calibrationFlow = MappingFlowSwitch(store.data, 27)
    val logFlow = MappingFlowSwitch(store.data, 28)
    val exportSettingsFlow = MappingFlowSwitch(store.data, 29)
    val combinedFlow = DerivedFlow(arrayOf(exportSettingsFlow, unitFlow, warningFlow)) { values -> values.toList() }
    val autoSaveFlow = ValueFlow(store.data, 0)
    val lockFlow = ValueFlow(store.data, 1)
    val languageFlow = ValueFlow(store.data, 2)
    val regionFlow = ValueFlow(store.data, 3)
    val backupFlow = ValueFlow(store.data, 4)
    val restoreFlow = ValueFlow(store.data, 5)
    val syncStateFlow = TemperatureSource(store.data, ValueFlow(store.data, 6), { _, syncState -> syncState })

    // What the newer measuring screen (MeasureFragment) reads, each read blocking as it reads them.
    val measurementMode = StoredSetting(measuringModeFlow)
    val isHigherResolution = StoredSetting(store.data.map { MeasurementPreferences.raw(it, "higherResolution") as Boolean? ?: false })
    val showTemperatureSymbol = StoredSetting(store.data.map { MeasurementPreferences.raw(it, "showTemperatureSymbol") as Boolean? ?: false })
    /** The running app's settings and the temperature unit, as the add-reading sheet reads them (written from AddValueFragment). */
    val units = StoredSetting(unitFlow.map { it as AppConfig })
    val temperatureUnits get() = temperatureUnit
    val temperatureUnit = StoredSetting(store.data.map { MeasurementPreferences.enumOf(it, "temperatureUnit", TemperatureUnit.entries) ?: JalreZoApp.currentApp.appConfig.defaultTemperatureUnit })
    /** The refractometer's wort correction factor, which the shown value is calculated with. */
    val valueScale = StoredSetting(store.data.map { MeasurementPreferences.raw(it, "zalraNexFactor") as Double? ?: JalreZoApp.currentApp.appConfig.zalraNexFactor })
    /** The app version the rating question was last answered for. */
    val appVersion = StoredSetting(store.data.map { MeasurementPreferences.raw(it, "ratingAppVersion") as String? ?: "" })
    val isPremium = StoredSetting(store.data.map { SharedPreferencesUtil.getIsPremiumMember() })
    /** The stored premium status (what the gates read), as SubscriptionViewModel reads it; `store` writes it. */
    val premiumFlow: Flow<Boolean> = isPremium.flow
    /** The signed-in user's uid (`saveSecondString`), null when nobody signed in. */
    val userFlow: Flow<String?> = store.data.map { it[stringPreferencesKey("backup")] }

    /** Stores the premium status that the store reports (SubscriptionViewModel's `HasPremiumCollector`). */
    suspend fun store(update: PremiumStatusUpdate) {
        SharedPreferencesUtil.setIsPremiumMember(update.hasPremium)
        store.edit { prefs -> prefs[booleanPreferencesKey("isPremium")] = update.hasPremium }
    }

    /** Stores the premium status that the cloud reports (`account2.fetchPremiumStatus`), as the store's is stored. */
    suspend fun setPremium(isPremium: Boolean) = store(PremiumStatusUpdate(isPremium))

    /** The support log's download link and how long it is offered (`account2.LogFlowUseCase`). */
    suspend fun writeLog(link: String?, logDuration: Long, isLogAvailable: Boolean) {
        store.edit { prefs ->
            if (link != null) prefs[stringPreferencesKey("logLink")] = link
            prefs[longPreferencesKey("logDuration")] = logDuration
            prefs[booleanPreferencesKey("isLogAvailable")] = isLogAvailable
        }
    }
    /** The times (epoch milliseconds) of the measurements counted towards the free tier's recording limit. */
    val savedRecordingTimestamps = StoredSetting(store.data.map { (MeasurementPreferences.raw(it, "timestamps") as Set<*>?).orEmpty().map { ts -> ts.toString() } })
    val measurementsCounter = StoredSetting(store.data.map { MeasurementPreferences.raw(it, "measurementsCounter") as Int? ?: 0 })
    val dispatcher = kotlinx.coroutines.Dispatchers.IO

    fun getUnitFor(type: MeasureType): UnitEnum = getDefaultUnit(type)

    fun getUnit(type: MeasureType): UnitEnum = getPreferredUnit(type)

    suspend fun saveRecordingTimestamps(timestamps: List<String>) {
        store.edit { prefs -> prefs[stringSetPreferencesKey("timestamps")] = timestamps.toSet() }
    }

    suspend fun saveMeasurementsCounter(count: Int) {
        store.edit { prefs -> prefs[intPreferencesKey("measurementsCounter")] = count }
    }

    suspend fun saveRatingAppVersion(version: String) {
        store.edit { prefs -> prefs[stringPreferencesKey("ratingAppVersion")] = version }
    }

    /**
     * Only density meters and refractometers have a stored unit, and every other type yields
     * UnitEnum.none. The cast throws if the flow yields something other than a UnitEnum.
     */
    fun getPreferredUnit(type: MeasureType): UnitEnum {
        return when (type) {
            MeasureType.densitymeter -> firstValue(densityMeterUnitsFlow) as UnitEnum
            MeasureType.refractometer -> firstValue(refractometerUnitFlow) as UnitEnum
            else -> UnitEnum.none
        }
    }

    fun getDefaultUnit(type: MeasureType): UnitEnum {
        return when (type) {
            MeasureType.densitymeter -> firstValue(densityMeterDefaultUnits) as UnitEnum
            MeasureType.refractometer -> firstValue(refractometerDefaultUnits) as UnitEnum
            else -> UnitEnum.none
        }
    }

    fun getRefractometerDefaultUnit(): UnitEnum {
        var unit = getDefaultUnit(MeasureType.refractometer)
        // Apps with beer units only offer Plato or SG 20/20 on the refractometer
        if (JalreZoApp.isBrewMeister) {
            // Brix is turned into Plato as well, and any unit other than Brix or Plato becomes SG
            // 20/20.
            unit = if (unit != UnitEnum.brixByND && unit != UnitEnum.platoByND) {
                UnitEnum.sg2020BeerByND
            } else {
                UnitEnum.platoByND
            }
        }
        return unit
    }

    /**
     * Units are stored by enum name, so renaming a UnitEnum constant leaves earlier saved values
     * unmatched. This key is separate from lastUsedUnit, measurementUnit and the Int selectedUnit.
     */
    suspend fun saveUnit(unit: UnitEnum) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("lastSelectedUnit")] = unit.name
        }
    }

    suspend fun saveSettings(type: Enum<*>) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("additionalValueType")] = type.name
        }
    }

    suspend fun saveUnitSetting(unit: UnitEnum) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("lastUsedUnit")] = unit.name
        }
    }

    suspend fun saveMeasurementMode(mode: MeasurementMode) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("extractionMode")] = mode.name
        }
    }

    suspend fun saveAbvMethod(method: ABVCalculationMethod) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("abvCalculationMethod")] = method.name
        }
    }

    /** The density meter's alcohol formula, kept where the formulas read it (alcoholCalculationFormula). */
    suspend fun saveFermentation(fermentation: FermentationEnum) {
        SharedPreferencesUtil.alcoholCalculationFormula = fermentation
    }

    /** The wine standard's constant, kept where the EasyDens formula screen keeps it (wineStandardConstant), which [densityCorrectionFlow] reads back. */
    suspend fun saveDensityCorrection(value: Float) {
        SharedPreferencesUtil.wineStandardConstant = value
    }

    /**
     * Stored as an Int, unlike the other unit keys, which hold enum names.
     */
    suspend fun saveInt(value: Int) {
        store.edit { prefs ->
            prefs[intPreferencesKey("selectedUnit")] = value
        }
    }

    suspend fun saveSelectedUnit(unit: UnitEnum) {
        // Sunsetted coffee/petcare units fall back to the app's default unit
        val unitToSave = if (unit.isSunsettedCoffeePetcareUnit()) JalreZoApp.currentApp.defaultUnit(unit.measureType) else unit
        store.edit { prefs ->
            prefs[stringPreferencesKey("measurementUnit")] = unitToSave.name
        }
    }

    /** The unit picker's choices per measure type: the shown unit, read back by [getDefaultUnit]. */
    suspend fun saveDensityMeterDefaultUnit(unit: UnitEnum) = saveUnitUnder("densityMeterDefaultUnit", unit)

    suspend fun saveRefractometerDefaultUnit(unit: UnitEnum) = saveUnitUnder("refractometerDefaultUnit", unit)

    /** The picker's choice beside the temperature, read back by [getPreferredUnit]. */
    suspend fun saveDensityMeterUnit(unit: UnitEnum) = saveUnitUnder("densityMeterUnit", unit)

    suspend fun saveRefractometerUnit(unit: UnitEnum) = saveUnitUnder("refractometerUnit", unit)

    private suspend fun saveUnitUnder(key: String, unit: UnitEnum) {
        store.edit { prefs ->
            prefs[stringPreferencesKey(key)] = unit.name
        }
    }

    suspend fun saveTemperatureUnit(unit: TemperatureUnit) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("temperatureUnit")] = unit.name
        }
    }

    /** The colour unit the unit selector picked (read back by `originalGravityFlow`). */
    suspend fun saveColorUnit(unit: com.jalrezo.masterapp.enums.ColorUnit) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("colorUnit")] = unit.name
        }
    }

    /** The pressure unit the unit selector picked (read back by `extractFlow`). */
    suspend fun savePressureUnit(unit: com.jalrezo.masterapp.enums.PressureUnit) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("pressureUnit")] = unit.name
        }
    }

    /**
     * Units without a configurable parameter return here and nothing is written; otherwise the
     * parameter supplies its own float key.
     */
    suspend fun applyConfigurableParameter(unit: UnitEnum, value: Float) {
        val configurableParameter = unit.configurableParameter(context) ?: return
        val key = floatPreferencesKey(configurableParameter.preferencesKey)
        store.edit { prefs ->
            prefs[key] = value
        }
    }

    /** The project list's sort order, read back by calibrationFlow. */
    suspend fun saveSortOption(option: SortOption) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("projectSortOption")] = option.name
        }
    }

    suspend fun saveFirstString(data: String) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("export")] = data
        }
    }

    suspend fun saveSecondString(data: String) {
        store.edit { prefs ->
            prefs[stringPreferencesKey("backup")] = data
        }
    }

    /**
     * The whole set is rewritten from a single read of timestampFlow. Values go into a string set,
     * so appending a timestamp that is already present leaves it unchanged, and order is not kept.
     */
    suspend fun appendTimestamp(timestamp: Long) {
        // first() throws NoSuchElementException if the flow completes without a value, and the
        // cast throws if that value is not a collection.
        val current = this.timestampFlow.first() as Collection<Any?>
        val updated = ArrayList(current)
        updated.add(timestamp.toString())
        store.edit { prefs ->
            prefs[stringSetPreferencesKey("timestamps")] = updated.map { it.toString() }.toSet()
        }
    }

    /**
     * A missing or null stored list counts as empty. Entries matched by the DispatchLambda built
     * from this sync time are removed before the new epoch-millisecond value is added, and the
     * result is saved as a string set.
     */
    suspend fun recordSyncTimestamp() {
        val syncTime = Date()
        val current = this.exportSettingsFlow.firstOrNull() as List<Any?>? ?: emptyList()
        val updated = ArrayList(current)
        updated.removeAll { syncTime.time - (it.toString().toLongOrNull() ?: 0L) > 24 * 60 * 60 * 1000L }
        updated.add(syncTime.time)
        store.edit { prefs ->
            prefs[stringSetPreferencesKey("export_timestamps")] = updated.map { it.toString() }.toSet()
        }
    }

    /** When the projects were last fetched from the cloud (epoch milliseconds); null before the first time. */
    val lastSyncTime: Flow<Long?> = store.data.map { it[longPreferencesKey("lastSyncTime")] }

    suspend fun setLastSyncTime(time: Long) {
        store.edit { prefs ->
            prefs[longPreferencesKey("lastSyncTime")] = time
        }
    }

    suspend fun setAutoSave(value: Boolean) {
        store.edit { prefs ->
            prefs[booleanPreferencesKey("auto_save_enabled")] = value
        }
    }

    /**
     * The caller's key is passed through unchanged, with no prefix added.
     */
    fun createStringSetting(key: String): Flow<String?> = this.store.data.map { it[stringPreferencesKey(key)] }

    fun unitSetting(temperatureUnit: UnitEnum): TemperatureSource =
        TemperatureSource(this.store.data, this.unitFlow) { prefs, _ ->
            MeasurementPreferences.raw(prefs as Preferences, temperatureUnit.configurableParameter(context)?.preferencesKey ?: temperatureUnit.name)
                ?: temperatureUnit.configurableParameter(context)?.defaultValue ?: 1.0f
        }

    // What the newer Bluetooth services keep per instrument (by address, the saved name by serial number)

    /** The instrument's key, derived from its two serial numbers; null until both were read. */
    fun encryptionKey(address: String): Flow<ByteArray?> =
        store.data.map { prefs -> prefs[stringPreferencesKey("encryptionKey_$address")]?.let { android.util.Base64.decode(it, android.util.Base64.NO_WRAP) } }

    suspend fun saveEncryptionKey(address: String, key: ByteArray) {
        store.edit { prefs -> prefs[stringPreferencesKey("encryptionKey_$address")] = android.util.Base64.encodeToString(key, android.util.Base64.NO_WRAP) }
    }

    /** The name the user gave the instrument with this serial number, if any. */
    fun deviceName(serialNumber: String): Flow<String?> = store.data.map { it[stringPreferencesKey("deviceName_$serialNumber")] }

    suspend fun saveSerialNumber(address: String, serialNumber: String) {
        store.edit { prefs -> prefs[stringPreferencesKey("serialNumber_$address")] = serialNumber }
    }

    suspend fun saveSoftwareRevision(address: String, revision: String) {
        store.edit { prefs -> prefs[stringPreferencesKey("softwareRevision_$address")] = revision }
    }

    /** A battery level that replaces the reported one (-1: none). */
    val batteryLevelOverride: Flow<Int> = store.data.map { it[intPreferencesKey("batteryLevelOverride")] ?: -1 }

    /** The battery level last warned about for the instrument (-1: none yet). */
    fun lastBatteryLevel(address: String): Flow<Int> = store.data.map { it[intPreferencesKey("lastBatteryLevel_$address")] ?: -1 }

    suspend fun saveLastBatteryLevel(address: String, level: Int) {
        store.edit { prefs -> prefs[intPreferencesKey("lastBatteryLevel_$address")] = level }
    }

    private fun storedUnit(prefs: Any?, name: String): UnitEnum? =
        MeasurementPreferences.enumOf(prefs as Preferences, name, UnitEnum.entries)

    private fun JalreZoApp.defaultUnit(type: MeasureType): UnitEnum =
        if (type == MeasureType.refractometer) appConfig.initialUnitRefractometer else appConfig.initialUnitDensity
}
