package com.jalrezo.masterapp.data.model.local

/**
 * The additional values a recording can carry by default; the stored name is the constant name.
 */
enum class RecordingCustomValueDefaultType {
    phValue,
    pressureBar,
    totalAcid,
    residualSugar,
    alcohol,
    brixCorrectedPlato,
    brixCorrectedSG
}
