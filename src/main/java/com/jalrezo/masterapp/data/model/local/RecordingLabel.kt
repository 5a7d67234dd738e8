package com.jalrezo.masterapp.data.model.local

/**
 * A label a recording can carry. Each app starts with the default labels it names (JalreZoApp's
 * supportedRecordingLabels).
 */
class RecordingLabel {

    enum class DefaultType {
        general,
        originalGravity,
        finalGravity,
        fermenting,
        wineHarvestBrix,
        proofForeshots,
        proofHearts,
        proofTails
    }
}
