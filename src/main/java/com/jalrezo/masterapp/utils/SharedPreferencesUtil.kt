/*
 * Stores and reads the app's settings, usage counters and per-device data in one private
 * SharedPreferences file, with one accessor pair or property per key. The file name is resolved
 * once, lazily, and a legacy file is preferred if it already exists on disk. Every accessor
 * fetches the preferences again through appPreferences and falls back to a fixed or
 * resource-derived default when that yields null. Each setter writes through edit() and commit().
 * Several getters check getIsPremiumMember() and return a default for non-premium users while
 * leaving the stored value in place, and the free ABV quota is kept as a set of timestamps limited
 * to a 30-day window.
 */
package com.jalrezo.masterapp.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.ABVBeerStyle
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectsSortType
import com.jalrezo.masterapp.enums.UnitEnum
import java.io.File
import java.util.Date

/**
 * Holds no setting values in memory; the only state it keeps is the lazily resolved file name, and
 * every read goes back to the preferences file.
 */
object SharedPreferencesUtil {

    /**
     * Public key names for use outside this object; nothing in this object reads these two
     * constants.
     */
    const val cuttingOilCustomParameter = "cuttingOilCustomParameter"
    const val tdsCustomParameter = "tdsCustomParameter"
    const val numAlphaDigits = 6
    private const val alphaCoefficient = "alphaCoefficient"
    private const val abvMeasurementCountKey = "abvMeasurementCount"
    /**
     * Free users keep seeing ABV results while the number of timestamps inside the window is at
     * most this value; see canSeeABVMeasurement.
     */
    private const val allowedFreeABVMeasurements = 10
    /**
     * Equals 2,592,000,000 ms. The 1000L literal makes the product a Long, which matters because
     * the result is above Int.MAX_VALUE (2,147,483,647) and would overflow in Int arithmetic.
     */
    private const val allowedFreeABVMeasurementsIntervalMs = 1000L * 60 * 60 * 24 * 30 // 30 days
    private const val gridViewPreferredKey = "gridViewPreferred"
    private const val deniedBluetoothPermissionPermanent = "deniedBluetoothPermissionPermanent"
    private const val preferredProjectSortType = "preferredProjectSortType"
    private const val secondaryDensityUnitKey = "secondaryDensityUnit"
    private const val secondaryRefractiveIndexUnitKey = "secondaryRefractiveUnit"
    private const val preferredAbvBeerStyle = "preferredAbvBeerStyle"
    private const val devicesTabPreference = "devicesTabPreference"
    private const val showHigherResolutionAdScreen = "showHigherResolutionAdScreen"
    private const val higherResolutionEnabled = "higherResolutionEnabled"

    /**
     * Evaluated once per process on first access. If MainActivity.xml exists in the app's
     * shared_prefs directory, that legacy name is used so existing settings keep loading;
     * otherwise the standard name is used. The result is cached, so a legacy file created after
     * the first access is not picked up.
     */
    val appPreferencesFileName: String by lazy {

        // Use the legacy file name if preferences were already stored under it
        val standardFileName = "com.jalrezo.distillerymeister.custom.preferences"
        var retValue = standardFileName

        // Any exception while probing the data directory leaves the standard name in place.
        try {
            val legacyPreferencesPath =
                MasterApp.context.applicationInfo.dataDir + "/shared_prefs/MainActivity.xml"
            val legacyPreferencesFile = File(legacyPreferencesPath)
            if (legacyPreferencesFile.exists()) {
                retValue = "MainActivity"
            }
        } catch (e: Exception) {
        }

        return@lazy retValue
    }

    /**
     * Fetched on every access instead of being stored in a field. Each accessor below handles a
     * null result by returning its default or by skipping the write.
     */
    private val appPreferences: SharedPreferences?
        get() = MasterApp.context.getSharedPreferences(appPreferencesFileName, Context.MODE_PRIVATE)

    fun showHigherResolutionAdScreen(): Boolean {
        val preferences = appPreferences ?: return false
        // Defaults to true, so the screen keeps showing until the setter stores false.
        return preferences.getBoolean(showHigherResolutionAdScreen, true)
    }

    fun setShowHigherResolutionAdScreen(isEnabled: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean(showHigherResolutionAdScreen, isEnabled)
        // commit() writes synchronously before returning. Its boolean result is ignored here and
        // in every other setter in this object.
        editor.commit()
    }

    fun devicesTabPreference(): MeasureType {
        val defaultVal = MeasureType.densitymeter.name
        // The tab is stored by enum name; with no stored value, the densitymeter tab is the
        // default.
        val storedValue = appPreferences?.getString(devicesTabPreference, defaultVal) ?: defaultVal
        return MeasureType.ofName(storedValue)
    }

    fun setDevicesTabPreference(measureType: MeasureType) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString(devicesTabPreference, measureType.name)
        editor.commit()
    }

    fun higherResolutionEnabled(): Boolean {
        // Non-premium users always get false, whatever is stored; the stored flag takes effect
        // again once premium is set.
        if (!getIsPremiumMember()) {
            return false
        }
        val preferences = appPreferences ?: return false
        return preferences.getBoolean(higherResolutionEnabled, false)
    }

    fun setHigherResolutionEnabled(isEnabled: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean(higherResolutionEnabled, isEnabled)
        editor.commit()
    }

    fun preferredAbvBeerStyle(): ABVBeerStyle {
        val preferences = appPreferences
        val returnCode =
            preferences?.getString(preferredAbvBeerStyle, ABVBeerStyle.beer.name)
                ?: ABVBeerStyle.beer.name
        // Enum.valueOf throws IllegalArgumentException when the stored name matches no constant,
        // so renaming an ABVBeerStyle constant breaks reading values saved under the old name.
        return ABVBeerStyle.valueOf(returnCode)
    }

    fun setPreferredAbvBeerStyle(beerStyle: ABVBeerStyle) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString(preferredAbvBeerStyle, beerStyle.name)
        editor.commit()
    }

    /**
     * Returns the stored ABV timestamps (epoch ms) as a new mutable list. Entries that don't parse
     * as Long are dropped, and the list is empty when nothing is stored. Order is not defined
     * because the source is a set.
     */
    fun abvMeasurements(): MutableList<Long> {
        val preferences = appPreferences ?: return mutableListOf()

        val stringSet = preferences.getStringSet(abvMeasurementCountKey, null) ?: return mutableListOf()

        // Mapping into a new list keeps callers from changing the set that getStringSet returned.
        return stringSet.mapNotNull { it.toLongOrNull() }.toMutableList()
    }

    /**
     * Rewrites the whole stored set on each call: it loads the current entries, prunes the
     * outdated ones, appends the current time and saves the result under the same key.
     */
    fun addAbvMeasurement() {
        val preferences = appPreferences ?: return
        val measurements = abvMeasurements()
        // Pruning example: with now = 3,000,000,000, an entry at 300,000,000 is 2,700,000,000 ms
        // old and is removed, while one at 500,000,000 is 2,500,000,000 ms old and stays.
        val now = Date()

        // Clean outdated records (older than 30 days)
        measurements.removeAll { now.time - it > allowedFreeABVMeasurementsIntervalMs }

        // Add new measurement timestamp
        measurements.add(now.time)

        // Save the updated list back into SharedPreferences
        val editor = preferences.edit()
        // Stored as a string set, so two measurements recorded in the same millisecond collapse
        // into one entry.
        editor.putStringSet(abvMeasurementCountKey, measurements.map { it.toString() }.toSet())
        editor.commit()
    }

    /**
     * Premium users always pass. For everyone else, only timestamps strictly younger than the
     * window are counted, and stored entries are not pruned here.
     */
    fun canSeeABVMeasurement(): Boolean {
        if (getIsPremiumMember()) {
            return true
        }
        // With 10 recent entries the check returns true. An 11th entry recorded by
        // addAbvMeasurement makes it false until the oldest entry ages past the window.
        val now = Date()

        // Filter out previous measurements, so only the ones newer than 30 days are checked
        val numMeasurements =
            abvMeasurements().filter { now.time - it < allowedFreeABVMeasurementsIntervalMs }.size

        // If user made more than 10 measurements, not allow showing
        return numMeasurements <= allowedFreeABVMeasurements
    }

    fun gridViewPreferred(): Boolean {
        val preferences = appPreferences
        return preferences?.getBoolean(gridViewPreferredKey, false) ?: false
    }

    fun setGridViewPreferred(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean(gridViewPreferredKey, value)
        editor.commit()
    }

    /**
     * Stored as the enum ordinal, so reordering ProjectsSortType constants changes which sort type
     * existing saved values map to.
     */
    fun preferredProjectSortType(): ProjectsSortType {
        val preferences = appPreferences
        val ordinal =
            preferences?.getInt(
                preferredProjectSortType, ProjectsSortType.lastUpdatedDesc.ordinal
            )
        // When preferences are null, the nullable ordinal reaches ofOrdinal as null.
        return ProjectsSortType.ofOrdinal(ordinal)
    }

    fun setPreferredProjectSortType(sortType: ProjectsSortType) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putInt(preferredProjectSortType, sortType.ordinal)
        editor.commit()
    }

    /**
     * Persisted as the device type's integer code rather than its name.
     */
    var lastConnectedDeviceType: BluetoothDeviceType
        get() {
            val preferences = appPreferences
            val typeInt = preferences?.getInt(
                "lastConnectedDeviceType", BluetoothDeviceType.NONE.type
            )
            // A code that BluetoothDeviceType.valueOf cannot map yields NONE, and so does a
            // missing preferences file.
            return BluetoothDeviceType.valueOf(typeInt ?: BluetoothDeviceType.NONE.type)
                ?: BluetoothDeviceType.NONE
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putInt("lastConnectedDeviceType", value.type)
            editor.commit()
        }

    /**
     * All three conditions must hold: the resource flag R.bool.showSmartRefBadge is on, the stored
     * confirmation flag is true (it defaults to true) and usedSmartRef is true.
     */
    fun getShowConfirmSmartRefSettings(): Boolean {
        val visible = Config.bool(R.bool.showSmartRefBadge, MasterApp.context)
        if (!visible) {
            return false
        }
        val preferences = appPreferences ?: return false
        return preferences.getBoolean("showConfirmSmartRefSettings", true) && usedSmartRef
    }

    fun setShowConfirmSmartRefSettings(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("showConfirmSmartRefSettings", value)
        editor.commit()
    }

    /**
     * Stored by the enum's configName. The default comes from a string resource and goes through
     * FermentationEnum.ofConfigName just like a stored value.
     */
    var refractometerCorrectionFormula: FermentationEnum
        get() {
            val defaultCorrectionFormula =
                MasterApp.context.getString(R.string.defaultRefractometerCorrectionFormula)
            val preferences = appPreferences
            return FermentationEnum.ofConfigName(
                preferences?.getString(
                    "refractometerCorrectionFormula", defaultCorrectionFormula
                ) ?: defaultCorrectionFormula
            )
        }
        set(definedUnit) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putString("refractometerCorrectionFormula", definedUnit.configName)
            editor.commit()
        }

    /**
     * Converts a config name to the enum and assigns it through the property setter, which then
     * stores that enum's configName.
     */
    fun setRefractometerCorrectionFormula(definedUnit: String) {
        refractometerCorrectionFormula = FermentationEnum.ofConfigName(definedUnit)
    }

    var zalraNexFactor: Double
        get() {
            val default =
                MasterApp.context.resources.getString(R.string.zalraNexFactor).toDouble()
            val preferences = appPreferences ?: return default
            // Passing the default's bits as the getLong fallback makes a missing key decode back
            // to exactly the default.
            return Double.fromBits(
                preferences.getLong(
                    "zalraNexFactor", default.toRawBits()
                )
            )
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putLong("zalraNexFactor", value.toRawBits())
            editor.commit()
        }

    /**
     * Defaults to false when nothing is stored or preferences are null.
     */
    fun getIsCalculations(): Boolean {
        val preferences = appPreferences ?: return false
        return preferences.getBoolean("IS_CALCULATIONS", false)
    }

    fun setIsCalculations(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("IS_CALCULATIONS", value)
        editor.commit()
    }

    /**
     * Splits the comma-joined string and returns null when nothing is stored. Example: "100,200"
     * gives ["100", "200"], while an empty stored string gives a single empty element.
     */
    fun getMeasurementTimestampsArray(): List<String>? {
        val stringTimestamps = measurementTimestamps?.split(",")
        return stringTimestamps
    }

    /**
     * All measurement timestamps live in one comma-separated string under the key
     * measurementTimestamps; this returns it unparsed.
     */
    val measurementTimestamps: String?
        get() {
            val preferences = appPreferences ?: return null
            return preferences.getString("measurementTimestamps", null)
        }

    /**
     * Adds no separator when the stored value is null or empty, so the first entry becomes "100".
     * A stored "100" plus 200 becomes "100,200".
     */
    fun addMeasurementTimestamp(timestamp: Long) {
        var value = measurementTimestamps ?: ""
        if (value.isEmpty()) {
            value = timestamp.toString()
        } else {
            value += ",${timestamp}"
        }
        setMeasurementTimestamps(value)
    }

    /**
     * Joins the list with commas, the same format that getMeasurementTimestampsArray splits.
     */
    fun setMeasurementTimestamps(array: List<String>) {
        setMeasurementTimestamps(array.joinToString(separator = ","))
    }

    fun setMeasurementTimestamps(value: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString("measurementTimestamps", value)
        editor.commit()
    }

    var showWhatsNew: Boolean
        get() {
            // Defaults to true, and also returns true when preferences are null.
            val preferences = appPreferences ?: return true
            return preferences.getBoolean("showWhatsNew", true)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("showWhatsNew", value)
            editor.commit()
        }

    /**
     * Each device gets its own key because the address is appended directly to "deviceName".
     * Returns null when no name is stored for that address.
     */
    fun getDeviceName(address: String): String? {
        val preferences = appPreferences ?: return null
        return preferences.getString("deviceName$address", null)
    }

    fun setDeviceName(address: String, value: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString("deviceName$address", value)
        editor.commit()
    }

    var userWasConnectedOnce: Boolean
        get() {
            val preferences = appPreferences ?: return false
            return preferences.getBoolean("userWasConnectedOnce", false)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("userWasConnectedOnce", value)
            editor.commit()
        }

    /**
     * Reads the Base64 string stored under getEncryptionKeyTag(identifier) and decodes it to raw
     * bytes, or returns null when none is stored. Base64.DEFAULT is used for both encoding and
     * decoding.
     */
    fun getBluetoothDeviceEncryptionKey(identifier: String): ByteArray? {
        val preferences = appPreferences ?: return null
        val keyString = preferences.getString(getEncryptionKeyTag(identifier), null)

        return if (keyString != null) {
            Base64.decode(keyString, Base64.DEFAULT)
        } else null
    }

    fun setBluetoothDeviceEncryptionKey(identifier: String, key: ByteArray) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString(getEncryptionKeyTag(identifier), Base64.encodeToString(key, Base64.DEFAULT))
        editor.commit()
    }

    /**
     * Builds the per-device key name as the bundle identifier, then ".encryptionKey.", then the
     * identifier. The getter and the setter share this name, so changing the format leaves keys
     * stored under the old one unread.
     */
    fun getEncryptionKeyTag(identifier: String): String {
        return VersionsUtil.getBundleIdentifier() + ".encryptionKey." + identifier
    }

    /**
     * Read by getShowConfirmSmartRefSettings as one of its three conditions.
     */
    var usedSmartRef: Boolean
        get() {
            val preferences = appPreferences
            return preferences?.getBoolean("usedSmartRef", false) ?: false
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("usedSmartRef", value)
            editor.commit()
        }

    var usedEasyDensGenTwo: Boolean
        get() {
            val preferences = appPreferences ?: return false
            return preferences.getBoolean("usedEasyDensGenTwo", false)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("usedEasyDensGenTwo", value)
            editor.commit()
        }

    var usedEasyDensGenOne: Boolean
        get() {
            val preferences = appPreferences ?: return false
            return preferences.getBoolean("usedEasyDensGenOne", false)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("usedEasyDensGenOne", value)
            editor.commit()
        }

    /**
     * -1 marks "absent", so storing -1 through setNewEasyDensDiscountCode reads back as null.
     */
    val newEasyDensDiscountCode: Int?
        get() {
            val preferences = appPreferences ?: return null
            val value = preferences.getInt("newEasyDensDiscountCode", -1)
            if (value == -1) {
                return null
            }
            return value
        }

    fun setNewEasyDensDiscountCode(value: Int) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putInt("newEasyDensDiscountCode", value)
        editor.commit()
    }

    /**
     * Same scheme as refractometerCorrectionFormula: stored by configName, with the default taken
     * from a string resource.
     */
    var alcoholCalculationFormula: FermentationEnum
        get() {
            val defaultCorrectionFormula =
                MasterApp.context.getString(R.string.defaultAlcoholCalculationFormula)
            val preferences = appPreferences
            return FermentationEnum.ofConfigName(
                preferences?.getString(
                    "alcoholCalculationFormula", defaultCorrectionFormula
                ) ?: defaultCorrectionFormula
            )
        }
        set(definedUnit) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putString("alcoholCalculationFormula", definedUnit.configName)
            editor.commit()
        }

    /**
     * Converts the name through FermentationEnum.ofConfigName and stores the resulting enum's
     * configName through the property setter.
     */
    fun setAlcoholCalculationFormula(definedUnit: String) {
        alcoholCalculationFormula = FermentationEnum.ofConfigName(definedUnit)
    }

    var wineStandardConstant: Float
        get() {
            // FermentationEnum.getWineStandardConstant() supplies the default both when
            // preferences are null and when the key is missing.
            val preferences = appPreferences ?: return FermentationEnum.getWineStandardConstant()
            return preferences.getFloat(
                "wineStandardConstant", FermentationEnum.getWineStandardConstant()
            )
        }
        set(definedUnit) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putFloat("wineStandardConstant", definedUnit)
            editor.commit()
        }

    /*
      Permission related
   */
    fun userHasDeniedGPSPermissionPermanent(): Boolean {
        // The two permission flags default to false, so nothing counts as permanently denied until
        // a setter stores true.
        val preferences = appPreferences ?: return false
        return preferences.getBoolean("userHasDeniedGPSPermissionPermanent", false)
    }

    fun setUserHasDeniedGPSPermissionPermanent(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("userHasDeniedGPSPermissionPermanent", value)
        editor.commit()
    }

    fun userHasDeniedBluetoothPermissionPermanent(): Boolean {
        val preferences = appPreferences ?: return false
        return preferences.getBoolean(deniedBluetoothPermissionPermanent, false)
    }

    fun setUserHasDeniedBluetoothPermissionPermanent(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean(deniedBluetoothPermissionPermanent, value)
        editor.commit()
    }

    var isFirstAppStart: Boolean
        get() {
            // Returns true until the setter stores false, including when preferences are null.
            val preferences = appPreferences ?: return true
            return preferences.getBoolean("firstAppStart", true)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("firstAppStart", value)
            editor.commit()
        }

    var tapToChangeActive: Boolean
        get() {
            val preferences = appPreferences ?: return true
            return preferences.getBoolean("tapToChangeActive", true)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("tapToChangeActive", value)
            editor.commit()
        }

    var debugBatteryValue: Int
        get() {
            // Returns -1 when nothing is stored.
            val preferences = appPreferences ?: return -1
            return preferences.getInt("debugBatteryValue", -1)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putInt("debugBatteryValue", value)
            editor.commit()
        }

    /**
     * Keyed per address, as in getDeviceName. Returns -1 when no warning value has been recorded
     * for that device.
     */
    fun getLastShownBatteryWarning(address: String): Int {
        val preferences = appPreferences ?: return -1
        return preferences.getInt("lastShownBatteryWarning$address", -1)
    }

    fun setLastShownBatteryWarning(address: String, value: Int) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putInt("lastShownBatteryWarning$address", value)
        editor.commit()
    }

    var animateRenewMeasurementUnit: Boolean
        get() {
            val preferences = appPreferences ?: return true
            return preferences.getBoolean("animateRenewMeasurementUnit", true)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putBoolean("animateRenewMeasurementUnit", value)
            editor.commit()
        }

    var numberOfSavedDataRatingLastShown: Int
        get() {
            // Returns 0 when nothing is stored.
            val preferences = appPreferences ?: return 0
            return preferences.getInt("numberOfSavedDataRatingLastShown", 0)
        }
        set(value) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putInt("numberOfSavedDataRatingLastShown", value)
            editor.commit()
        }

    val shownAppRatingForVersion: String?
        get() {
            val preferences = appPreferences ?: return null
            // Returns null until setShownAppRatingForVersion has stored a value.
            return preferences.getString("shownAppRatingForVersion", null)
        }

    fun setShownAppRatingForVersion(value: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString("shownAppRatingForVersion", value)
        editor.commit()
    }

    /**
     * The default is parsed from R.string.standardAlpha on every call, and a float stored under
     * alphaCoefficient overrides it.
     */
    fun getAlphaCoefficient(): Float {
        val defaultAlpha = MasterApp.context.getString(R.string.standardAlpha).toFloat()
        val preferences = appPreferences
        return preferences?.getFloat(
            SharedPreferencesUtil.alphaCoefficient, defaultAlpha
        ) ?: defaultAlpha
    }

    fun setAlphaCoefficient(value: Float) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putFloat(SharedPreferencesUtil.alphaCoefficient, value)
        editor.commit()
    }

    /**
     * Does nothing for units without a configurable parameter. The write does not check premium
     * status; customParameterOfUnit decides whether the stored value is used.
     */
    fun setCustomParameterOfUnit(value: Float, unit: UnitEnum) {
        val parameter = unit.configurableParameter(MasterApp.context) ?: return

        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putFloat(parameter.preferencesKey, value)
        editor.commit()
    }

    /**
     * Returns NaN when the unit has no configurable parameter or preferences are null, so callers
     * have to test isNaN.
     */
    fun customParameterOfUnit(unit: UnitEnum): Float {
        val parameter = unit.configurableParameter(MasterApp.context) ?: return Float.NaN

        val preferences = appPreferences ?: return Float.NaN

        // For non-premium users, a premium-only parameter returns its default without reading the
        // stored value, which stays saved for later.
        return if (parameter.requiresPremium && !getIsPremiumMember()) {
            parameter.defaultValue
        } else {
            preferences.getFloat(parameter.preferencesKey, parameter.defaultValue)
        }
    }

    fun getNumberOfAlertSamsung10ProblemsShown(activity: Activity): Int {
        val preferences = appPreferences ?: return 0
        return preferences.getInt("NumberOfAlertSamsung10ProblemsShown", 0)
    }

    /**
     * A null activity makes this return without writing.
     */
    fun setNumberOfAlertSamsung10ProblemsShown(activity: Activity?, value: Int) {
        if (activity == null) {
            return
        }
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putInt("NumberOfAlertSamsung10ProblemsShown", value)
        editor.commit()
    }

    fun getIsDefaultBatchCreated(activity: Activity): Boolean {
        val preferences = appPreferences ?: return false
        return preferences.getBoolean("DEFAULT_BATCH_CREATED", false)
    }

    /**
     * A null activity makes this return without writing.
     */
    fun setIsDefaultBatchCreated(activity: Activity?, value: Boolean) {
        if (activity == null) {
            return
        }
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("DEFAULT_BATCH_CREATED", value)
        editor.commit()
    }

    // Continuous measurement
    fun getContinuousMeasurementEnabled(): Boolean {
        // Continuous measurement is on by default.
        val preferences = appPreferences ?: return true
        return preferences.getBoolean("CONTINUOUS_MEASUREMENT", true)
    }

    fun setContinuousMeasurementEnabled(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("CONTINUOUS_MEASUREMENT", value)
        editor.commit()
    }

    // Premium member yearly plan
    fun getNumberOfPremiumMemberYearlyShown(activity: Activity): Int {
        // Returns 0 when nothing is stored.
        val preferences = appPreferences ?: return 0
        return preferences.getInt("PREMIUM_MEMBER_YEARLY_SHOWN", 0)
    }

    /**
     * A null activity makes this return without writing.
     */
    fun setNumberOfPremiumMemberYearlyShown(activity: Activity?, value: Int) {
        if (activity == null) {
            return
        }
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putInt("PREMIUM_MEMBER_YEARLY_SHOWN", value)
        editor.commit()
    }

    // Detailed Measurement
    fun getIsDetailedMeasurement(): Boolean {
        // Off by default.
        val preferences = appPreferences ?: return false
        return preferences.getBoolean("DETAILED_MEASUREMENT", false)
    }

    fun setIsDetailedMeasurement(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("DETAILED_MEASUREMENT", value)
        editor.commit()
    }

    // Premium member
    fun getIsPremiumMember(): Boolean {
        // The premium check used by every gated getter in this object. It is read on each call, so
        // changing it takes effect at their next read.
        val preferences = appPreferences ?: return false
        return preferences.getBoolean("IS_PREMIUM_MEMBER", false)
    }

    fun setIsPremiumMember(value: Boolean) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putBoolean("IS_PREMIUM_MEMBER", value)
        editor.commit()
    }

    // Defined units
    var temperatureUnit: String
        get() {
            // With a missing key, getString already returns MODE_CELSIUS; the trailing ?: only
            // handles its platform-typed result.
            val preferences = appPreferences ?: return TemperatureUnitUtil.MODE_CELSIUS
            return preferences.getString(
                "TEMPERATURE_UNIT", TemperatureUnitUtil.MODE_CELSIUS
            ) ?: TemperatureUnitUtil.MODE_CELSIUS
        }
        set(definedUnit) {
            val preferences = appPreferences ?: return
            val editor = preferences.edit()
            editor.putString("TEMPERATURE_UNIT", definedUnit)
            editor.commit()
        }

    val refractiveIndexDefinedUnit: UnitEnum
        get() {
            val defaultUnitName =
                MasterApp.context.resources.getString(
                    R.string.defaultRefractiveIndexMeasurementUnit
                )
            val defaultUnit = UnitEnum.ofConfigName(defaultUnitName)

            val preferences = appPreferences
            val retval = UnitEnum.ofConfigName(
                preferences?.getString(
                    "DEFINED_UNIT_REFRACTIVE_INDEX", defaultUnitName
                ) ?: defaultUnitName
            )
            // A pro unit is replaced by the resource default for non-premium users, while the
            // stored name is kept.
            return if (retval.isPro && !getIsPremiumMember()) defaultUnit else retval
        }

    fun setRefractiveIndexDefinedUnit(definedUnit: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString("DEFINED_UNIT_REFRACTIVE_INDEX", definedUnit)
        editor.commit()
    }

    val densityDefinedUnit: UnitEnum
        get() {
            val defaultUnitName =
                MasterApp.context.resources.getString(R.string.defaultDensityMeasurementUnit)
            val defaultUnit = UnitEnum.ofConfigName(defaultUnitName)

            val preferences = appPreferences
            val storedVal = preferences?.getString("DEFINED_UNIT", defaultUnitName)
            // Migrates values saved under the old specific gravity name: the stored value is
            // rewritten to specificGravityCurrentTemperature and this call returns the resource
            // default. The next read maps the new name, still subject to the premium check.
            if (storedVal == UnitEnum.MODE_OLD_SPECIFIC_GRAVITY) {
                setDensityDefinedUnit(UnitEnum.specificGravityCurrentTemperature.configName)
                return defaultUnit
            } else {
                val retval =
                    UnitEnum.ofConfigName(storedVal ?: defaultUnitName)
                // Same premium rule as refractiveIndexDefinedUnit.
                return if (retval.isPro && !getIsPremiumMember()) defaultUnit else retval
            }
        }

    fun setDensityDefinedUnit(definedUnit: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString("DEFINED_UNIT", definedUnit)
        editor.commit()
    }

    fun secondaryDensityUnit(): UnitEnum {
        val defaultUnit = UnitEnum.none
        val preferences = appPreferences
        val retStr = preferences?.getString(
            secondaryDensityUnitKey, defaultUnit.configName
        ) ?: defaultUnit.configName
        // Non-premium users always get UnitEnum.none; the stored name is mapped only for premium
        // users.
        return if (getIsPremiumMember()) UnitEnum.ofConfigName(retStr) else defaultUnit
    }

    fun setSecondaryDensityUnit(unit: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString(secondaryDensityUnitKey, unit)
        editor.commit()
    }

    /**
     * Same rule as secondaryDensityUnit, under its own key.
     */
    fun secondaryRefractiveIndexUnit(): UnitEnum {
        val defaultUnit = UnitEnum.none
        val preferences = appPreferences
        val retStr = preferences?.getString(
            secondaryRefractiveIndexUnitKey, defaultUnit.configName
        ) ?: defaultUnit.configName
        return if (getIsPremiumMember()) UnitEnum.ofConfigName(retStr) else defaultUnit
    }

    fun setSecondaryRefractiveIndexUnit(unit: String) {
        val preferences = appPreferences ?: return
        val editor = preferences.edit()
        editor.putString(secondaryRefractiveIndexUnitKey, unit)
        editor.commit()
    }

    /**
     * True only when usedEasyDensGenOne is set, usedEasyDensGenTwo is not set, and the user is not
     * premium.
     */
    fun shouldShowNewEasyDensDiscountView(): Boolean {
        return usedEasyDensGenOne && !usedEasyDensGenTwo && !getIsPremiumMember()
    }
}
