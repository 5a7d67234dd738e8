package com.jalrezo.masterapp.database.models

/**
 * A known EasyDens (table easyDens).
 */
data class EasyDens(
    var id: Int = 0,
    var assemblySerialNumber: String,
    var easyDensVersion: Int = 0,
)
