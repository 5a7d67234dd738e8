/*
 * Describes each app variant of one shared codebase as an enum entry. Each entry maps to its
 * application id, icon, string resources, devices, feature flags, ABV methods and a full
 * AppConfig. Most per-entry values are `by lazy` properties, so each is computed once per entry on
 * first read and the same value is returned afterwards. The public appConfig property picks one of
 * eight private lazily built configs, so an entry's AppConfig is built only when that entry's
 * appConfig is read. The companion finds the running app by matching currentBundleId against each
 * entry's bundleId and offers per-variant flags that are also true for the masterApp id. Members
 * written as a `when` with no `else` branch must gain a branch when an entry is added or the code
 * stops compiling, while members with `else` give a fallback value without notice.
 */
package com.jalrezo.masterapp.enums

import android.content.Context
import androidx.annotation.Keep
import app.settings.AppConfig
import app.settings.MeasurementType
import app.ui.measure.ValueRange
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.tools.definitions.BeerColorConverterTool
import com.jalrezo.masterapp.tools.definitions.BrixAcidCorrectionTool
import com.jalrezo.masterapp.tools.definitions.BrixToCuttingOilTool
import com.jalrezo.masterapp.tools.definitions.ConcentrationTool
import com.jalrezo.masterapp.tools.definitions.DensityConverterTool
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.definitions.RefractometerBrixCorrectionTool
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.definitions.TdsToExtractTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool

/**
 * Declaration order decides which entry createByBundleId's firstOrNull meets first. Renaming an
 * entry changes its firebaseTrackingKey, which is derived from the name.
 */
@Keep
enum class JalreZoApp {
    /**
     * Combined variant. Its name, descriptions, icon, onboarding and promotion lists reuse the
     * brewMeister values, while its ABV methods and config cover the full sets of several enums.
     */
    masterApp,
    brewMeister,
    wineMeister,
    proofMeister,
    labMeister,
    reefMeister,
    petcareMeister,
    coffeeMeister;

    /**
     * Resolves through the given Context the same resource id that description() returns for each
     * entry, masterApp included, so the two mappings must change together.
     */
    fun description(ctx: Context): String {
        return when(this) {
            JalreZoApp.reefMeister -> ctx.getString(R.string.apps_promotion_reef_meister_description)
            JalreZoApp.brewMeister, JalreZoApp.masterApp -> ctx.getString(R.string.apps_promotion_brew_meister_description)
            JalreZoApp.wineMeister -> ctx.getString(R.string.apps_promotion_wine_meister_description)
            JalreZoApp.proofMeister -> ctx.getString(R.string.apps_promotion_proof_meister_description)
            JalreZoApp.labMeister -> ctx.getString(R.string.apps_promotion_lab_meister_description)
            JalreZoApp.coffeeMeister -> ctx.getString(R.string.apps_promotion_coffee_meister_description)
            JalreZoApp.petcareMeister -> ctx.getString(R.string.apps_promotion_petcare_meister_description)

        }
    }

    /**
     * A plain initializer, not lazy, so it is set as each entry is constructed. replace removes
     * every "Meister" in the name: brewMeister gives "brew", labMeister gives "lab", and
     * masterApp, which has none, stays "masterApp".
     */
    val firebaseTrackingKey: String = this.name.replace("Meister", "")

    /**
     * Release application id of each entry, and the ids are all distinct. appstoreUrl builds from
     * it, and createByBundleId, currentApp and every isXxx flag compare against it, so editing one
     * id changes which app the companion detects.
     */
    val bundleId: String by lazy {
        return@lazy when (this) {
            masterApp -> "com.jalrezo.masterapp"
            brewMeister -> "com.jalrezo.homebrew"
            wineMeister -> "com.jalrezo.winemeister"
            proofMeister -> "com.jalrezo.distillerymeister"
            labMeister -> "com.jalrezo.measuremeister"
            reefMeister -> "com.jalrezo.reefmeister"
            coffeeMeister -> "com.jalrezo.coffeemeister"
            petcareMeister -> "com.jalrezo.petcaremeister"
        }
    }

    /**
     * The store link is built from bundleId. For example, brewMeister gives
     * "...details?id=com.jalrezo.homebrew".
     */
    val appstoreUrl: String by lazy {
        return@lazy "https://play.google.com/store/apps/details?id=$bundleId"
    }

    /**
     * Drawable resource id that appIconDrawable loads. masterApp and brewMeister share one icon.
     */
    val appIcon: Int by lazy {
        return@lazy when (this) {
            reefMeister -> R.drawable.ic_appicon_reefmeister
            proofMeister -> R.drawable.ic_appicon_proofmeister
            masterApp, brewMeister -> R.drawable.ic_app_icon_brewmeister
            wineMeister -> R.drawable.ic_appicon_winemeister
            labMeister -> R.drawable.ic_appicon_labmeister
            coffeeMeister -> R.drawable.ic_appicon_coffeemeister
            petcareMeister -> R.drawable.ic_appicon_petcaremeister
        }
    }

    /**
     * masterApp has no name resource of its own and returns brew_meister. name(ctx) resolves this
     * id.
     */
    fun nameStringRes(): Int = when (this) {
        masterApp -> { R.string.brew_meister }
        brewMeister -> { R.string.brew_meister }
        wineMeister -> { R.string.wine_meister }
        proofMeister -> { R.string.proof_meister }
        labMeister -> { R.string.lab_meister }
        reefMeister -> { R.string.reef_meister }
        coffeeMeister -> { R.string.coffee_meister }
        petcareMeister -> { R.string.petcare_meister }
    }

    /**
     * proofMeister is limited to ED1 and ED2, coffeeMeister and petcareMeister to SMARTREF1, and
     * every other entry gets DeviceType.allDevices.
     */
    val devicesSupported: List<DeviceType> by lazy {
        when (this) {
            proofMeister -> listOf(DeviceType.ED1, DeviceType.ED2)
            coffeeMeister, petcareMeister -> listOf(DeviceType.SMARTREF1)
            else -> DeviceType.allDevices
        }
    }
    /**
     * Computed from its own exclusion list, not from devicesSupported, and builds a new list on
     * each call. It is false only for coffeeMeister and petcareMeister, the two entries whose
     * devicesSupported holds only SMARTREF1.
     */
    fun supportsEasydens(): Boolean = this !in listOf(coffeeMeister, petcareMeister)
    /**
     * False only for proofMeister, the one entry whose devicesSupported holds only ED1 and ED2.
     */
    fun supportsSmartref(): Boolean = this !in listOf(proofMeister)

    /**
     * labMeister, reefMeister, coffeeMeister and petcareMeister fall to else and get an empty
     * list, which matches a null defaultABVCalculationMethod for those four.
     */
    val availableABVCalculationMethods: List<ABVCalculationMethod> by lazy {
        return@lazy when (this) {
            // entries.toList() copies every ABVCalculationMethod in declaration order into a new
            // list.
            masterApp -> ABVCalculationMethod.entries.toList()
            brewMeister -> listOf(
                ABVCalculationMethod.lightBeer,
                ABVCalculationMethod.beer,
                ABVCalculationMethod.strongBeer,
                ABVCalculationMethod.hardSeltzer,
                ABVCalculationMethod.kombuchaMebak,
            )
            // wineMustWeight comes first, and it is also this entry's default.
            wineMeister -> listOf(ABVCalculationMethod.wineMustWeight, ABVCalculationMethod.cider)
            proofMeister -> listOf(ABVCalculationMethod.liqueurDefault)
            else -> listOf()
        }
    }

    /**
     * Null exactly where availableABVCalculationMethods is empty. Each non-null default is a
     * member of that entry's available list; for example, brewMeister's beer is the second of its
     * five methods.
     */
    val defaultABVCalculationMethod: ABVCalculationMethod? by lazy {
        return@lazy when (this) {
            masterApp -> ABVCalculationMethod.beer
            brewMeister -> ABVCalculationMethod.beer
            wineMeister -> ABVCalculationMethod.wineMustWeight
            proofMeister -> ABVCalculationMethod.liqueurDefault
            else -> null
        }
    }

    /**
     * True only for masterApp, wineMeister and labMeister; each other entry falls to else.
     */
    val supportsBarcodeScanning: Boolean by lazy {
        when (this) {
            masterApp, wineMeister, labMeister -> true
            else -> false
        }
    }

    /** The drawable name of a batch's picture when it has none (written from its caller, the batch detail). */
    val defaultProjectImage: String get() = "defaultProjectStyleIcon"

    /**
     * supportsRecipes, supportsProjectStates, supportsFermentation and a non-null
     * defaultFermentationDays all hold for the same three entries: masterApp, brewMeister and
     * wineMeister.
     */
    val supportsRecipes: Boolean by lazy {
        when (this) {
            masterApp, brewMeister, wineMeister -> true
            else -> false
        }
    }

    /**
     * Gives 10 days for masterApp and brewMeister and 14 for wineMeister. It is null for every
     * entry where supportsFermentation is false.
     */
    val defaultFermentationDays: Int? by lazy {
        return@lazy when (this) {
            masterApp, brewMeister -> 10
            wineMeister -> 14
            else -> null
        }
    }

    /**
     * Same three entries as supportsRecipes and supportsFermentation.
     */
    val supportsProjectStates: Boolean by lazy {
        when (this) {
            masterApp, brewMeister, wineMeister -> true
            else -> false
        }
    }

    /**
     * Same three entries as supportsRecipes and supportsProjectStates.
     */
    val supportsFermentation: Boolean by lazy {
        when (this) {
            masterApp, brewMeister, wineMeister -> true
            else -> false
        }
    }

    /**
     * Only brewMeister, wineMeister and proofMeister get a specific help article. masterApp and
     * the remaining entries fall to the help centre's start page.
     */
    val invalidABVMeasurementLearnMoreLink: String by lazy {
        return@lazy when (this) {
            brewMeister -> "https://help.vendor.example/hc/en-us/articles/12640372968348-Brew-Meister-app-How-do-I-perform-an-ABV-measurement-of-finished-beer-with-EasyDens-and-SmartRef-combo"
            wineMeister -> "https://help.vendor.example/hc/en-us/articles/12640782553756-Wine-Meister-app-How-do-I-perform-an-ABV-measurement-of-finished-wine-with-EasyDens-and-SmartRef-combo"
            proofMeister -> "https://help.vendor.example/hc/en-us/articles/12641022567580-Proof-Meister-app-How-can-I-perform-ABV-measurements-of-spirits-with-or-without-sugar"
            else -> "https://help.vendor.example/hc/en-us"
        }
    }

    /**
     * True only for coffeeMeister and petcareMeister, the same two entries that supportsEasydens
     * excludes.
     */
    fun hasFourthWelcomeItem(): Boolean {
        return when (this) {
            coffeeMeister, petcareMeister -> true
            else -> false
        }
    }

    /**
     * Entry point to the per-variant configuration. It selects this entry's private lazy config,
     * so only the config that is read gets built, and each later read returns the same instance.
     */
    val appConfig: AppConfig by lazy {
        when (this) {
            masterApp -> masterAppConfig
            brewMeister -> brewMeisterAppConfig
            wineMeister -> wineMeisterAppConfig
            proofMeister -> proofMeisterAppConfig
            labMeister -> labMeisterAppConfig
            reefMeister -> reefMeisterAppConfig
            coffeeMeister -> coffeeMeisterAppConfig
            petcareMeister -> petcareMeisterAppConfig
        }
    }

    /**
     * Superset config. Its two unit lists take every UnitEnum entry whose measureType matches, in
     * enum order, and its instrument types and EasyDens features take all entries of their enums.
     * Its fermentation, link, subscription, label and collapsible-range values equal those of
     * brewMeisterAppConfig.
     */
    private val masterAppConfig: AppConfig by lazy {
        // supportedTools reflects over the direct sealed subclasses of Tool only and drops any
        // whose objectInstance is null. Class subclasses, and objects nested under a sealed
        // subclass, are therefore left out. The reflection runs once, on the first read of
        // masterApp's appConfig.
        AppConfig(
            supportedUnits = UnitEnum.entries.filter { it.measureType == MeasureType.densitymeter },
            supportedUnitsRefractometer = UnitEnum.entries.filter { it.measureType == MeasureType.refractometer },
            initialUnitDensity = UnitEnum.specificGravityBeerCoefficient,
            initialUnitRefractometer = UnitEnum.sg2020BeerByND,
            fermentations = listOf(FermentationEnum.hanghofer, FermentationEnum.standardBeer, FermentationEnum.alternativeBeer),
            defaultFermentation = FermentationEnum.hanghofer,
            abvCalculatedDeepLinkURL = "https://www.product.example/blogs/news/abv-determination",
            refractometerFermentations = listOf(FermentationEnum.refractometerStandard, FermentationEnum.refractometerSeanTerrill, FermentationEnum.refractometerNone),
            defaultRefractometerFermentation = FermentationEnum.refractometerStandard,
            fermentationLearnMoreURLValue = "https://help.vendor.example/hc/en-us/articles/5952046924444",
            yearlySubscription = "homebrew.fullaccess.one.year.free.yearly",
            monthlySubscription = "homebrew.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.densitymeter,
            defaultIcvReferenceValue = "icv_project_style_india_pale_ale",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general, RecordingLabel.DefaultType.originalGravity, RecordingLabel.DefaultType.finalGravity),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.phValue, RecordingCustomValueDefaultType.pressureBar),
            defaultEasyDensMeasurementFeatures = MeasurementType.entries,
            supportedInstrumentTypes = InstrumentType.entries,
            collapsibleMeasurementMaxRange = ValueRange(1, 125, decimals = 0),
            // Every Tool implementation that is an object
            supportedTools = Tool::class.sealedSubclasses.mapNotNull { it.objectInstance }.toSet()
        )
    }

    /**
     * Resolves appIcon against the given Context on every call; nothing is cached.
     */
    fun appIconDrawable(context: Context): android.graphics.drawable.Drawable? = androidx.core.content.ContextCompat.getDrawable(context, appIcon)

    /**
     * Onboarding headline string id. masterApp shares beer_brewing with brewMeister.
     */
    fun onboardingTitle(): Int {
        return when (this) {
            masterApp -> R.string.beer_brewing
            brewMeister -> R.string.beer_brewing
            wineMeister -> R.string.wine_making
            proofMeister -> R.string.distilling_spirits
            labMeister -> R.string.other_projects
            reefMeister -> R.string.fish_keeping
            coffeeMeister -> R.string.coffee_brewing
            petcareMeister -> R.string.petcare
        }
    }

    /**
     * Onboarding icon id, paired with onboardingTitle; masterApp again reuses the brewMeister
     * icon.
     */
    fun onboardingIcon(): Int {
        return when (this) {
            masterApp -> R.drawable.ic_beer_mug
            brewMeister -> R.drawable.ic_beer_mug
            wineMeister -> R.drawable.ic_wine_barrell
            proofMeister -> R.drawable.ic_spirits_bottle
            labMeister -> R.drawable.ic_measure_unfilled
            reefMeister -> R.drawable.ic_fish
            coffeeMeister -> R.drawable.icv_coffee
            petcareMeister -> R.drawable.icv_log_cat
        }
    }

    /**
     * First block of promotion string ids, from two to four per entry. secondUnits continues the
     * numbering where this list stops; for example, wineMeister has 1–4 here and 5–7 there.
     */
    fun firstUnits(): List<Int> {
        when (this) {
            // masterApp shares brewMeister's three texts.
            masterApp, brewMeister -> {
                return listOf(R.string.apps_promotion_brew_meister_1,
                    R.string.apps_promotion_brew_meister_2,
                    R.string.apps_promotion_brew_meister_3)
            }
            wineMeister -> {
                return listOf(R.string.apps_promotion_wine_meister_1,
                    R.string.apps_promotion_wine_meister_2,
                    R.string.apps_promotion_wine_meister_3,
                    R.string.apps_promotion_wine_meister_4)
            }
            proofMeister -> {
                return listOf(R.string.apps_promotion_proof_meister_1,
                    R.string.apps_promotion_proof_meister_2,
                    R.string.apps_promotion_proof_meister_3,)
            }
            labMeister -> {
                return listOf(R.string.apps_promotion_lab_meister_1,
                    R.string.apps_promotion_lab_meister_2,
                    R.string.apps_promotion_lab_meister_3,
                    R.string.apps_promotion_lab_meister_4)
            }
            // reefMeister and coffeeMeister have the shortest first block, two texts each.
            reefMeister -> {
                return listOf(R.string.apps_promotion_reef_meister_1,
                    R.string.apps_promotion_reef_meister_2)
            }
            coffeeMeister -> {
                return listOf(
                    R.string.apps_promotion_coffee_meister_1,
                    R.string.apps_promotion_coffee_meister_2
                )
            }
            petcareMeister -> {
                return listOf(
                    R.string.apps_promotion_petcare_meister_1,
                    R.string.apps_promotion_petcare_meister_2,
                    R.string.apps_promotion_petcare_meister_3
                )
            }
        }
    }

    /**
     * Second block of promotion string ids. Together with firstUnits it covers each entry's
     * numbered promotion strings in order with no gap or overlap; for example, reefMeister has 1–2
     * in firstUnits and 3 here.
     */
    fun secondUnits(): List<Int> {
        when (this) {
            // masterApp again reuses the brewMeister texts 4 and 5.
            masterApp, brewMeister -> {
                return listOf(R.string.apps_promotion_brew_meister_4,
                    R.string.apps_promotion_brew_meister_5)
            }
            wineMeister -> {
                return listOf(R.string.apps_promotion_wine_meister_5,
                    R.string.apps_promotion_wine_meister_6,
                    R.string.apps_promotion_wine_meister_7)
            }
            proofMeister -> {
                return listOf(R.string.apps_promotion_proof_meister_4,
                    R.string.apps_promotion_proof_meister_5)
            }
            labMeister -> {
                return listOf(R.string.apps_promotion_lab_meister_5,
                    R.string.apps_promotion_lab_meister_6,
                    R.string.apps_promotion_lab_meister_7)
            }
            reefMeister -> {
                return listOf(R.string.apps_promotion_reef_meister_3)
            }
            coffeeMeister -> {
                return listOf(R.string.apps_promotion_coffee_meister_3)
            }
            petcareMeister -> {
                return listOf(R.string.apps_promotion_petcare_meister_4,
                    R.string.apps_promotion_petcare_meister_5)
            }
        }
    }

    /**
     * Resource-id form of description(ctx), with the same mapping for every entry.
     */
    fun description(): Int {
        return when(this) {
            masterApp, brewMeister -> R.string.apps_promotion_brew_meister_description
            wineMeister -> R.string.apps_promotion_wine_meister_description
            proofMeister -> R.string.apps_promotion_proof_meister_description
            labMeister -> R.string.apps_promotion_lab_meister_description
            reefMeister -> R.string.apps_promotion_reef_meister_description
            coffeeMeister -> R.string.apps_promotion_coffee_meister_description
            petcareMeister -> R.string.apps_promotion_petcare_meister_description
        }
    }

    /**
     * Narrows the master config to fixed unit lists, three instrument types, temperature, colour
     * and pressure EasyDens features, and four tools. Its initial units, sg-beer-coefficient and
     * sg2020BeerByND, are members of their own lists, and hanghofer is in fermentations.
     */
    private val brewMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.plato, UnitEnum.brix, UnitEnum.specificGravityCurrentTemperature, UnitEnum.specificGravityBeerCoefficient, UnitEnum.specificGravity204Beer, UnitEnum.specificGravity1515Beer, UnitEnum.density),
            supportedUnitsRefractometer = listOf(UnitEnum.platoByND, UnitEnum.brixByND, UnitEnum.sg2020BeerByND),
            initialUnitDensity = UnitEnum.specificGravityBeerCoefficient,
            initialUnitRefractometer = UnitEnum.sg2020BeerByND,
            fermentations = listOf(FermentationEnum.hanghofer, FermentationEnum.standardBeer, FermentationEnum.alternativeBeer),
            defaultFermentation = FermentationEnum.hanghofer,
            abvCalculatedDeepLinkURL = "https://www.product.example/blogs/news/abv-determination",
            refractometerFermentations = listOf(FermentationEnum.refractometerStandard, FermentationEnum.refractometerSeanTerrill, FermentationEnum.refractometerNone),
            defaultRefractometerFermentation = FermentationEnum.refractometerStandard,
            fermentationLearnMoreURLValue = "https://help.vendor.example/hc/en-us/articles/5952046924444",
            yearlySubscription = "homebrew.fullaccess.one.year.free.yearly",
            monthlySubscription = "homebrew.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.densitymeter,
            defaultIcvReferenceValue = "icv_project_style_india_pale_ale",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general, RecordingLabel.DefaultType.originalGravity, RecordingLabel.DefaultType.finalGravity),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.phValue, RecordingCustomValueDefaultType.pressureBar),
            supportedInstrumentTypes = listOf(InstrumentType.tilt, InstrumentType.raptPill, InstrumentType.iSpindel),
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature, MeasurementType.color, MeasurementType.pressure),
            collapsibleMeasurementMaxRange = ValueRange(1, 125, decimals = 0),
            supportedTools = setOf(PlatoToSgTool, DensityConverterTool, RefractometerBrixCorrectionTool, BeerColorConverterTool)
        )
    }

    /**
     * Refractometer fermentation fields and the collapsible range are null here, unlike the brew
     * and master configs. The initial units, brix and brixByND, are members of their lists, and
     * standardWine is the first of the three fermentations.
     */
    private val wineMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.brix, UnitEnum.density, UnitEnum.baume, UnitEnum.oechsle, UnitEnum.kmw, UnitEnum.dissolvedSugar, UnitEnum.babo, UnitEnum.nihonshuDoSMV, UnitEnum.specificGravity2020Wine, UnitEnum.specificGravity204Beer, UnitEnum.specificGravity1515Beer),
            supportedUnitsRefractometer = listOf(UnitEnum.brixByND, UnitEnum.sucroseBaume, UnitEnum.sucroseKMW, UnitEnum.sucroseOechsle, UnitEnum.baboByND, UnitEnum.oechsleGER, UnitEnum.potentialAlcoholBrix, UnitEnum.potentialAlcoholOechsle),
            initialUnitDensity = UnitEnum.brix,
            initialUnitRefractometer = UnitEnum.brixByND,
            fermentations = listOf(FermentationEnum.standardWine, FermentationEnum.cjjBerry, FermentationEnum.hallEquation),
            defaultFermentation = FermentationEnum.standardWine,
            abvCalculatedDeepLinkURL = "https://www.product.example/blogs/news/abv-determination-for-wine",
            refractometerFermentations = null,
            defaultRefractometerFermentation = null,
            fermentationLearnMoreURLValue = "https://help.vendor.example/hc/en-us/articles/14740378807580-Brix-Corrected-Values",
            yearlySubscription = "wine.fullaccess.one.year.free.yearly",
            monthlySubscription = "wine.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.densitymeter,
            defaultIcvReferenceValue = "icv_project_style_red",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general, RecordingLabel.DefaultType.wineHarvestBrix, RecordingLabel.DefaultType.originalGravity, RecordingLabel.DefaultType.finalGravity),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.totalAcid, RecordingCustomValueDefaultType.residualSugar, RecordingCustomValueDefaultType.phValue),
            supportedInstrumentTypes = listOf(InstrumentType.tilt, InstrumentType.raptPill, InstrumentType.iSpindel),
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature),
            collapsibleMeasurementMaxRange = null,
            supportedTools = setOf(ResidualSugarTool, BrixAcidCorrectionTool, WineMultiConversionTool)
        )
    }

    /**
     * Every fermentation field and the ABV deep link are null, and there are no instrument types
     * or tools. The initial density unit alcoholVolumeDma is one of the seven density units, and
     * the single refractometer unit is brixByND.
     */
    private val proofMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.density, UnitEnum.alcoholWeight, UnitEnum.alcoholVolume, UnitEnum.alcoholVolumeDma, UnitEnum.alcoholVolumeAt15, UnitEnum.proofUS, UnitEnum.proofUK),
            supportedUnitsRefractometer = listOf(UnitEnum.brixByND),
            initialUnitDensity = UnitEnum.alcoholVolumeDma,
            initialUnitRefractometer = UnitEnum.brixByND,
            fermentations = null,
            defaultFermentation = null,
            abvCalculatedDeepLinkURL = null,
            refractometerFermentations = null,
            defaultRefractometerFermentation = null,
            fermentationLearnMoreURLValue = null,
            yearlySubscription = "proof.fullaccess.one.year.free.yearly",
            monthlySubscription = "proof.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.densitymeter,
            defaultIcvReferenceValue = "icv_project_style_whiskey",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general, RecordingLabel.DefaultType.proofForeshots, RecordingLabel.DefaultType.proofHearts, RecordingLabel.DefaultType.proofTails),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.totalAcid, RecordingCustomValueDefaultType.phValue),
            supportedInstrumentTypes = null,
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature),
            collapsibleMeasurementMaxRange = null,
            supportedTools = null
        )
    }

    /**
     * Starts on the refractometer and has by far the longest refractometer unit list. Labels are
     * limited to general and custom values to pH. Of its five tools it shares
     * BrixAcidCorrectionTool with wineMeister and two others with coffeeMeister.
     */
    private val labMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.brix, UnitEnum.density),
            supportedUnitsRefractometer = listOf(UnitEnum.refractiveIndex, UnitEnum.brixByND, UnitEnum.freezingPointEthyleneGlycol, UnitEnum.freezingPointEthyleneGlycolFahrenheit, UnitEnum.freezingPointPropyleneGlycol, UnitEnum.freezingPointPropyleneGlycolFahrenheit, UnitEnum.concentrationEthyleneGlycol, UnitEnum.concentrationPropyleneGlycol, UnitEnum.weightEthyleneGlycol, UnitEnum.weightPropyleneGlycol, UnitEnum.honeyMoisture, UnitEnum.cuttingOil, UnitEnum.glucoseConcentration, UnitEnum.fructoseConcentration, UnitEnum.invertSugarConcentration, UnitEnum.refractiveIndexATC, UnitEnum.highFructoseCornSyrup42, UnitEnum.highFructoseCornSyrup55, UnitEnum.highFructoseCornSyrup90, UnitEnum.highMaltoseCornSyrup42, UnitEnum.highMaltoseCornSyrup50, UnitEnum.cornSyrupAC28, UnitEnum.cornSyrupAC42, UnitEnum.cornSyrupAC55, UnitEnum.cornSyrupDC32, UnitEnum.cornSyrupDC63, UnitEnum.cornSyrupDC70, UnitEnum.cornSyrupDC95, UnitEnum.tds, UnitEnum.tdsCustom, UnitEnum.humanUrineSG2020, UnitEnum.catUrineSG2020, UnitEnum.dogUrineSG2020, UnitEnum.largeMammalUrineSG2020, UnitEnum.sodiumChloridePercentageWw, UnitEnum.sodiumChlorideGramsPerLiter, UnitEnum.calciumChloridePercentageWw),
            initialUnitDensity = UnitEnum.brix,
            initialUnitRefractometer = UnitEnum.brixByND,
            fermentations = null,
            defaultFermentation = null,
            abvCalculatedDeepLinkURL = null,
            refractometerFermentations = null,
            defaultRefractometerFermentation = null,
            fermentationLearnMoreURLValue = null,
            yearlySubscription = "lab.fullaccess.one.year.free.yearly",
            monthlySubscription = "lab.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.refractometer,
            defaultIcvReferenceValue = "icv_project_style_lab_1",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.phValue),
            supportedInstrumentTypes = null,
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature),
            collapsibleMeasurementMaxRange = null,
            supportedTools = setOf(TdsToExtractTool, BrixAcidCorrectionTool, ConcentrationTool, BrixToCuttingOilTool, FreezingPointNaClTool)
        )
    }

    /**
     * Uses one density unit and three salinity refractometer units, starts on the refractometer
     * with salinityPsu, and has no tools.
     */
    private val reefMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.salinitySG2020ByDensity),
            supportedUnitsRefractometer = listOf(UnitEnum.salinityPsu, UnitEnum.salinityPpt, UnitEnum.salinitySg2020),
            initialUnitDensity = UnitEnum.salinitySG2020ByDensity,
            initialUnitRefractometer = UnitEnum.salinityPsu,
            fermentations = null,
            defaultFermentation = null,
            abvCalculatedDeepLinkURL = null,
            refractometerFermentations = null,
            defaultRefractometerFermentation = null,
            fermentationLearnMoreURLValue = null,
            yearlySubscription = "reef.fullaccess.one.year.free.yearly",
            monthlySubscription = "reef.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.refractometer,
            defaultIcvReferenceValue = "icv_project_style_fish_deault",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.phValue),
            supportedInstrumentTypes = null,
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature),
            collapsibleMeasurementMaxRange = null,
            supportedTools = null
        )
    }

    /**
     * Starts on the refractometer with catUrineSG2020, and its density mode starts on density;
     * both are members of their lists. It has no tools.
     */
    private val petcareMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.brix, UnitEnum.density),
            supportedUnitsRefractometer = listOf(UnitEnum.refractiveIndex, UnitEnum.catUrineSG2020, UnitEnum.dogUrineSG2020, UnitEnum.largeMammalUrineSG2020, UnitEnum.brixByND),
            initialUnitDensity = UnitEnum.density,
            initialUnitRefractometer = UnitEnum.catUrineSG2020,
            fermentations = null,
            defaultFermentation = null,
            abvCalculatedDeepLinkURL = null,
            refractometerFermentations = null,
            defaultRefractometerFermentation = null,
            fermentationLearnMoreURLValue = null,
            yearlySubscription = "petcare.fullaccess.one.week.free.yearly",
            monthlySubscription = "petcare.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.refractometer,
            defaultIcvReferenceValue = "icv_project_style_cat",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.phValue),
            supportedInstrumentTypes = null,
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature),
            collapsibleMeasurementMaxRange = null,
            supportedTools = null
        )
    }

    /**
     * Starts on the refractometer with tds, and its density mode starts on density. It shares
     * TdsToExtractTool and ConcentrationTool with the lab config.
     */
    private val coffeeMeisterAppConfig: AppConfig by lazy {
        AppConfig(
            supportedUnits = listOf(UnitEnum.brix, UnitEnum.density),
            supportedUnitsRefractometer = listOf(UnitEnum.brixByND, UnitEnum.tds, UnitEnum.tdsCustom, UnitEnum.refractiveIndex),
            initialUnitDensity = UnitEnum.density,
            initialUnitRefractometer = UnitEnum.tds,
            fermentations = null,
            defaultFermentation = null,
            abvCalculatedDeepLinkURL = null,
            refractometerFermentations = null,
            defaultRefractometerFermentation = null,
            fermentationLearnMoreURLValue = null,
            yearlySubscription = "coffee.fullaccess.one.week.free.yearly",
            monthlySubscription = "coffee.fullaccess.one.week.free.monthly",
            defaultMeasureType = MeasureType.refractometer,
            defaultIcvReferenceValue = "icv_project_style_portafilter",
            supportedRecordingLabels = listOf(RecordingLabel.DefaultType.general),
            supportedRecordingCustomValues = listOf(RecordingCustomValueDefaultType.phValue),
            supportedInstrumentTypes = null,
            defaultEasyDensMeasurementFeatures = listOf(MeasurementType.temperature),
            collapsibleMeasurementMaxRange = null,
            supportedTools = setOf(TdsToExtractTool, ConcentrationTool)
        )
    }

    /**
     * Loads the same drawable for every entry; the result does not depend on this.
     */
    fun connectImage(context: Context): android.graphics.drawable.Drawable? = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.connect_image)

    /**
     * Localised name resolved from nameStringRes(), so masterApp shows the brewMeister name.
     */
    fun name(ctx: Context): String = ctx.getString(nameStringRes())

    /**
     * Every value here is lazy, so currentBundleId is computed on first use and each flag and
     * currentApp then reuse it.
     */
    companion object {
        /** The app of this application id (written from its caller, the older OnboardingAppCardFragment); another id is the running app. */
        fun createByBundleId(bundleId: String): JalreZoApp = entries.firstOrNull { it.bundleId == bundleId } ?: currentApp

        // Application id without the build-type suffixes
        private val currentBundleId by lazy {
            "com.jalrezo.distillerymeister".removeSuffix(".development").removeSuffix(".staging")
        }

        // True when the current id equals the brewMeister or the masterApp id. Each isXxx flag
        // below keeps this pattern, so with the masterApp id all seven are true at once, while
        // with the wineMeister id only isWineMeister is.
        val isBrewMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.brewMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        val isWineMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.wineMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        val isProofMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.proofMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        val isLabMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.labMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        val isReefMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.reefMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        val isPetcareMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.petcareMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        val isCoffeeMeister: Boolean by lazy {
            currentBundleId == JalreZoApp.coffeeMeister.bundleId || currentBundleId == JalreZoApp.masterApp.bundleId
        }

        // Matches currentBundleId against each variant's bundleId by exact string equality. The
        // masterApp id and any unknown id both reach else and give masterApp. @JvmStatic adds a
        // static getter on JalreZoApp for Java callers, and createByBundleId falls back to this
        // value.
        @JvmStatic
        val currentApp: JalreZoApp by lazy {
            // The `when` compares Strings by equality, so a suffix left on the id would make every
            // branch miss and yield masterApp.
            when (currentBundleId) {
                JalreZoApp.brewMeister.bundleId -> JalreZoApp.brewMeister
                JalreZoApp.wineMeister.bundleId -> JalreZoApp.wineMeister
                JalreZoApp.proofMeister.bundleId -> JalreZoApp.proofMeister
                JalreZoApp.labMeister.bundleId -> JalreZoApp.labMeister
                JalreZoApp.reefMeister.bundleId -> JalreZoApp.reefMeister
                JalreZoApp.coffeeMeister.bundleId -> JalreZoApp.coffeeMeister
                JalreZoApp.petcareMeister.bundleId -> JalreZoApp.petcareMeister
                else -> JalreZoApp.masterApp
            }
        }

        // Entries listed as separate apps, in display order starting with labMeister. masterApp is
        // not among them.
        val availableApps: List<JalreZoApp> by lazy { listOf(
            labMeister, brewMeister, wineMeister, proofMeister, reefMeister, coffeeMeister, petcareMeister
        ) }
    }
}
