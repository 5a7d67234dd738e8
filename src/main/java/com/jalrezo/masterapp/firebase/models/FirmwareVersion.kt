/*
 * Holds one firmware release record built from a key-value map, such as a Firestore document's
 * data, plus the document id. The init block copies each known key into a nullable field, using
 * safe casts so a missing key or a value of the wrong type leaves that field null. Minimum app
 * versions are read from a nested map and spread over one field per app. Two read-only helpers sit
 * on top of the fields: a locale-based description picker and a minimum app version with a
 * fallback.
 */
package com.jalrezo.masterapp.firebase.models

import com.google.firebase.Timestamp
import java.util.Locale

class FirmwareVersion(id: String? = null, hashMap: Map<String, Any?>? = null) {

    var id: String? = id
    var software_version: String? = null
    var software_file_url: String? = null
    var bootloader_version: String? = null
    var bootloader_file_url: String? = null
    var timestamp: Timestamp? = null
    var min_android_version_masterapp: String? = null
    var min_android_version_brewmeister: String? = null
    var min_android_version_measuremeister: String? = null
    var min_android_version_winemeister: String? = null
    var min_android_version_distillerymeister: String? = null
    var min_android_version_reefmeister: String? = null
    var description_en: String? = null
    var description_de: String? = null

    /**
     * With no map, every field except id stays null.
     */
    init {
        if (hashMap != null) {
            this.bootloader_file_url = hashMap["bootloader_file_url"] as? String
            this.bootloader_version = hashMap["bootloader_version"] as? String
            this.software_file_url = hashMap["software_file_url"] as? String
            this.software_version = hashMap["software_version"] as? String
            ({
                // Runs inside an immediately invoked lambda; if the nested value is missing or not
                // a HashMap, all six minimum-version fields stay null.
                val options = hashMap["min_android_versions"] as? HashMap<String?, String?>
                if (options != null) {
                    this.min_android_version_masterapp = options["masterapp"]
                    this.min_android_version_brewmeister = options["brewmeister"]
                    // The measuremeister field is filled from the "smartref" key, not a
                    // "measuremeister" key.
                    this.min_android_version_measuremeister = options["smartref"]
                    this.min_android_version_winemeister = options["winemeister"]
                    this.min_android_version_distillerymeister = options["distillerymeister"]
                    this.min_android_version_reefmeister = options["reefmeister"]
                }
            })()
            this.timestamp = hashMap["timestamp"] as? Timestamp
            this.description_en = hashMap["description_en"] as? String
            this.description_de = hashMap["description_de"] as? String
        }
    }

    /**
     * Picks the description by the default locale's language: "en" gives description_en, "de"
     * gives description_de, and any other language, e.g. "fr", also gives description_en.
     */
    fun description(): String? {
        val locale = Locale.getDefault()
        return if (locale.language == "en") {
            description_en
        } else if (locale.language == "de") {
            description_de
        } else {
            description_en
        }
    }

    /**
     * Only the distillerymeister minimum version is used; when it is null this returns the literal
     * "999.999.999".
     */
    val correctMinAppVersion: String
        get() = min_android_version_distillerymeister ?: "999.999.999"
}
