package app.brewing.project

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.UUID
import timing.Clock

/**
 * A project (batch) row of the new database, table `project`. The constructor takes the columns in
 * the order the DAOs' SELECT lists name them; the Kotlin names are the ones the repositories use.
 */
@Entity(tableName = "project")
data class ZenmeVanEntity(
    @PrimaryKey override val id: UUID = UUID.randomUUID(),
    var name: String = "",
    @ColumnInfo(name = "notes") var description: String? = null,
    @ColumnInfo(name = "originalGravityDataId") var originalGravityId: UUID? = null,
    @ColumnInfo(name = "finalGravityDataId") var finalGravityId: UUID? = null,
    val measureType: MeasureType = MeasureType.none,
    var zalraNexFactor: Double? = null,
    var fermentationMethod: FermentationEnum? = null,
    @ColumnInfo(name = "projectState") var state: ProjectState = ProjectState.planned,
    @ColumnInfo(name = "styleIconName") var styleIcon: String? = null,
    var barcode: String? = null,
    @ColumnInfo(name = "recordingsLastSyncedAt") var lastSyncedAt: Long? = null,
    var abvRecordingsLastSyncedAt: Long? = null,
    var recipeId: UUID? = null,
    var createdAt: Long = Clock.now(),
    var updatedAt: Long? = null,
    override var deletedAt: Long? = null,
    var archivedAt: Long? = null,
    var rating: Int? = null,
) : RecipeRecord, SoftDeletable {
    override var syncState: SyncState = SyncState.created

    val isDeleted: Boolean get() = deletedAt != null

    /**
     * The add-batch form's subtitle and location (written from it, addbatch/navigation): the batch table has no
     * column for them, so they live only as long as this object.
     */
    @androidx.room.Ignore var subtitle: String? = null

    @androidx.room.Ignore var location: String? = null

    fun updateState(state: ProjectState) {
        this.state = state
    }
}
