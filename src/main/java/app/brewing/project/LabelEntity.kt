package app.brewing.project

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.SyncState

/**
 * A kind of additional value a recording can carry, table `recordingCustomValues`, keyed by the
 * name the cloud knows it by. The app's default kinds carry their defaultType, whose name is their apiName (so a
 * kind the cloud sends back keeps it); the user's own have none, and only those are synced and can be deleted.
 */
@Entity(tableName = "recordingCustomValues")
class LabelEntity(@PrimaryKey val apiName: String) : RecipeRecord {
    var name: String? = null

    var defaultType: RecordingCustomValueDefaultType? = RecordingCustomValueDefaultType.entries.firstOrNull { it.name == apiName }

    override var syncState: SyncState = SyncState.created

    override val id: Any get() = apiName

    val isDeletable: Boolean get() = defaultType == null

    override fun equals(other: Any?): Boolean =
        other is LabelEntity && other.apiName == apiName && other.name == name &&
            other.defaultType == defaultType && other.syncState == syncState

    override fun hashCode(): Int = apiName.hashCode()

    override fun toString(): String = "LabelEntity(apiName=$apiName, name=$name, defaultType=$defaultType, syncState=$syncState)"
}
