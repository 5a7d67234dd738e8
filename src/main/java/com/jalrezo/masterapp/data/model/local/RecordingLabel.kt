package com.jalrezo.masterapp.data.model.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.brewing.project.RecipeRecord

/**
 * A label a recording can carry, table `recordingLabels`, keyed by the name the cloud knows it by.
 * Each app starts with the default labels it names (JalreZoApp's supportedRecordingLabels), whose
 * apiName is their DefaultType's name; the user's own labels have no default type.
 */
@Entity(tableName = "recordingLabels")
class RecordingLabel(@PrimaryKey val apiName: String) : RecipeRecord {
    var name: String? = null

    var defaultType: DefaultType? = DefaultType.entries.firstOrNull { it.name == apiName }

    override var syncState: SyncState = SyncState.created

    override val id: Any get() = apiName

    override fun equals(other: Any?): Boolean =
        other is RecordingLabel && other.apiName == apiName && other.name == name &&
            other.defaultType == defaultType && other.syncState == syncState

    override fun hashCode(): Int = apiName.hashCode()

    override fun toString(): String = "RecordingLabel(apiName=$apiName, name=$name, defaultType=$defaultType, syncState=$syncState)"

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
