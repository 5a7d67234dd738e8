/*
 * Holds fixed app-wide values in nested objects: log tags, Bluetooth advertise UUIDs per device
 * family, per-unit integers, a project cap, analytics event and parameter keys, and web addresses.
 * Only the URLs group depends on other code. Its referral query is built from
 * JalreZoApp.currentApp, so those strings are computed once, when URLs is first touched, and then
 * stay fixed. Every other value is a literal, and no state is shared between groups.
 */
package com.jalrezo.masterapp.constants

import com.jalrezo.masterapp.enums.JalreZoApp

object Constants {

    /**
     * These are tag strings for log output. They are plain val rather than const val, so they are
     * read through getters and cannot be used where a compile-time constant is required.
     */
    object ClLog {

        val BLUETOOTH_TAG = "LOG_BLE"
        val LOGS = "LOG_DB_LOGS"
        val FIREBASE = "LOGS_FIREBASE"

    }

    object Bluetooth {

        object ED1 {
            /**
             * ED1 and ED2 carry the same first advertise UUID, so a filter built from this value
             * alone matches both families.
             */
            val ADVERTISE_UID = "41500000-D3D9-11E4-B7A4-0002A5D5C51B"
        }

        object ED2 {
            val ADVERTISE_UID = "41500000-D3D9-11E4-B7A4-0002A5D5C51B"
            /**
             * ED2 adds a second UUID alongside the shared one, which is the only field that sets
             * it apart from ED1 here.
             */
            val ADVERTISE2_UID = "41500000-D278-11EB-B8BC-0242AC130003"
        }

        object SMARTREF1 {
            val ADVERTISE_UID = "41500300-A812-11EB-BCBC-0242AC130002"
        }
    }

    /**
     * Each unit gets one Int. Six of them are 0, and DETAILED and DETAILED_TEMP are 15, far above
     * every other entry.
     */
    object UnitDecimal {

        val ALCOHOL_VOLUME = 1
        val ALCOHOL_WEIGHT = 1
        val BRIX = 1
        val SPECIFIC_GRAVITY = 3
        val PLATO = 1
        val DENSITY = 3
        val CELSIUS = 1
        val DETAILED = 15
        val DETAILED_TEMP = 15
        val FAHRENHEIT = 1

        val FERMENTATION_ATTENUATION_BEER = 0
        val FERMENTATION_ABV_BEER = 1

        val REFRACTIVE_INDEX = 4

        val BABO = 1

        val OECHSLE = 0
        val NIHONSHU_DO_SMV = 0

        val BAUME = 1

        val DISSOLVED_SUGAR = 0

        val KMW = 1

        val SALINITY_PPT = 0
        val SALINITY_PSU = 0
        val SALINITY_SG2020 = 3

        val ALCOHOL_BY_VOLUME_AT_15 = 1

        val PROOF_US = 2
        val PROOF_UK = 2
    }

    object Premium {
        /**
         * This is a plain integer cap. Nothing in this object enforces it.
         */
        val MAX_NR_OF_PROJECTS = 10
    }

    object Firebase {
        object Tracking {
            /**
             * This object mixes const val and val. Only the const entries can appear in
             * annotations or other compile-time expressions.
             */
            const val abvFinishedMeasurement = "abv_finished_measurement"

            val HOME_START_MEASUREMENT = "home_start_measurement"
            val HOME_FINISHED_MEASUREMENT = "home_finished_measurement"
            val ADJUSTMENT_FINISHED = "adjust_finished"

            val AD_ED2_SCREEN_APPEARS = "ad_ed_2_screen_appears"
            val AD_ED2_GET_NOW = "ad_ed_2_get_now"

            val AD_DMA_35_SCREEN_APPEARS = "ad_dma35_screen_appears"
            val AD_DMA_35_GET_NOW = "ad_dma35_get_now"

            val PURCHASE_ONE_RESTORE_SUCCESS = "purchase_1_restore_success"
            val PURCHASE_ONE_MONTHLY_SUCCESS = "purchase_1_monthly_success"
            val PURCHASE_ONE_YEARLY_SUCCESS = "purchase_1_yearly_success"

            val FEATURE_AD_HIGHER_RES_ON_APPEAR = "feature_ad_higher_res_appear"
            val FEATURE_AD_HIGHER_RES_ON_CLOSE = "feature_ad_higher_res_close"
            val FEATURE_AD_HIGHER_RES_ON_CONTINUE = "feature_ad_higher_res_continue"
            val FEATURE_AD_HIGHER_RES_ON_UPGRADE = "feature_ad_higher_res_upgrade"

            object Event {
                /**
                 * This is the one event name kept in Event. The parameter keys below are separate
                 * strings and are not tied to it by code.
                 */
                const val onConnect = "on_connect"
            }

            object Parameters {

                /**
                 * These are key names for analytics parameters. Each one is a snake_case form of
                 * its own property name.
                 */
                const val isDuringContinuous = "is_during_continuous"
                const val densitymeterTemperature = "densitymeter_temperature"
                const val tempUnit = "temp_unit"
                const val densitymeterSerial = "densitymeter_serial"
                const val deviceType = "device_type"
                const val type = "type"
                const val firmwareVersion = "firmware_version"
                const val densitymeterType = "densitymeter_type"
                const val densitymeterUnit = "densitymeter_unit"
                const val originalGravity = "original_gravity"
                const val realExtract = "real_extract"
                const val abv = "abv"
                const val abw = "abw"
                const val density = "density"
                const val beerStyle = "beer_style"
                const val refractometerTemperature = "refractometer_temperature"
                const val refractometerSerial = "refractometer_serial"
                const val refractiveIndex = "refractive_index"
                const val isValid = "is_valid"
                const val refractometerType = "refractometer_type"
                const val refractometerUnit = "refractometer_unit"
            }
        }

    }

    object URLs {

        /**
         * This is evaluated once, when URLs is initialised. It uses lowercase(), which applies the
         * invariant locale. For example, an app named Demo yields
         * "utm_source=demo-android&utm_medium=referral".
         */
        val referralComponent =
            "utm_source=${JalreZoApp.currentApp.name.lowercase()}-android&utm_medium=referral"
        /**
         * This appends a fixed campaign to the shared referral. The purchase links in General,
         * EasyDens and SmartRef all reuse it.
         */
        val abvPurchaseReferral =
            referralComponent + "&utm_campaign=ABV_buydevice"

        object General {
            val ZENDESK_SUPPORT =
                "https://help.vendor.example/hc/en-us"
            /**
             * This is derived from ZENDESK_SUPPORT, so it changes whenever that base changes.
             */
            val OUT_OF_RANGE = "${ZENDESK_SUPPORT}/articles/5702161621404"
            val purchaseDevice =
                "https://shop-one.example/cart/44203710546152:1?channel=buy_button&${abvPurchaseReferral}"
        }

        object EasyDens {

            /**
             * As a const val this cannot reference the non-const ZENDESK_SUPPORT. It repeats in
             * full the same address as General.OUT_OF_RANGE, so the two must be edited together.
             */
            const val valuesOutOfRange = "https://help.vendor.example/hc/en-us/articles/5702161621404"
            val MAIN_WEBSITE = "https://www.density-meter.example"
            /**
             * The "/?" starts the query string before the referral parameters are added.
             */
            val MAIN_WEBSITE_ANDROID_REFERRAL = "${MAIN_WEBSITE}/?$referralComponent"
            val LEGAL_NOTICE = "$MAIN_WEBSITE/pages/legal-notice"
            /**
             * The three upsell links share path and referral and differ only in their utm_campaign
             * suffix.
             */
            val GET_NEW_ED_EASY_0 =
                "$MAIN_WEBSITE/products/new-easydens?${referralComponent}&utm_campaign=202105_upselling_easy0"
            val GET_NEW_ED_EASY_5 =
                "$MAIN_WEBSITE/products/new-easydens?${referralComponent}&utm_campaign=202105_upselling_easy5"
            val GET_NEW_ED_EASY_10 =
                "$MAIN_WEBSITE/products/new-easydens?${referralComponent}&utm_campaign=202105_upselling_easy10"

            val QUICK_GUIDE =
                "https://cdn.shopify.com/s/files/1/0274/2681/6133/files/I01IB003EN-A_EasyDens_Quick_guide.pdf?v=1603962629"

            val MEASURE_UNITS_LEARN_MORE =
                "https://help.vendor.example/hc/en-us/articles/360013857319-Are-the-displayed-values-temperature-compensated-"

            /**
             * This uses the plain referral rather than abvPurchaseReferral, so it carries no
             * utm_campaign.
             */
            val easydensEquipment =
                "https://www.density-meter.example/cart/41067500208294:1?channel=buy_button&${referralComponent}"
            val purchase =
                "https://shop-one.example/cart/41564753002662:1?channel=buy_button&$abvPurchaseReferral"
        }

        object SmartRef {
            val MAIN_WEBSITE = "https://www.refractometer.example"
            /**
             * This builds the same way as the EasyDens referral link, on this object's own
             * MAIN_WEBSITE.
             */
            val mainWebsiteReferral = "${MAIN_WEBSITE}/?${referralComponent}"
            val QUICK_GUIDE =
                "https://cdn.shopify.com/s/files/1/0612/5335/3660/files/Quick_Guide_SmartRef.pdf?v=1654087516"

            val purchase =
                "https://shop-two.example/cart/41696738443452:1?channel=buy_button&$abvPurchaseReferral"

            const val valuesOutOfRange =
                "https://help.vendor.example/hc/en-us/articles/5918942713628"

            /**
             * This literal is the same string as MAIN_WEBSITE. Being const, it cannot be built
             * from that non-const val.
             */
            const val learnMoreNoValidAbvMeasurement = "https://www.refractometer.example"
            const val learnMoreMeasureUnits =
                "https://help.vendor.example/hc/en-us/articles/5846672106140-Which-measuring-parameters-can-SmartRef-deliver-"
            const val learnMoreCleanPrism =
                "https://help.vendor.example/hc/en-us/articles/5919604298908"
            const val learnMoreAmbLight =
                "https://help.vendor.example/hc/en-us/articles/5919643797660"
            const val learnMoreWortAlcoholCorrection =
                "https://help.vendor.example/hc/en-us/articles/5952046924444"
            const val learnMoreLowSample =
                "https://help.vendor.example/hc/en-us/articles/5919545347356"
        }
    }
}
