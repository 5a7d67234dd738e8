package app.brewing.project

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.UUID
import timing.Clock

/**
 * A recipe row of the new database (table `recipe`), with the fields that RecipeRepositoryImpl
 * copies to and from APIRecipe.
 */
@Entity(tableName = "recipe")
data class Recipe(
    @PrimaryKey override val id: UUID = UUID.randomUUID(),
    var name: String = "",
    var createdAt: Long = Clock.now(),
    var updatedAt: Long? = null,
    var archivedAt: Long? = null,
    override var deletedAt: Long? = null,
    var projectCount: Int = 0,
    var styleName: String? = null,
    var colorSRM: Double? = null,
    var styleIcon: String? = null,
    var originalGravitySG: Double? = null,
    var finalGravitySG: Double? = null,
    var abv: Double? = null,
    var bitternessIBU: Double? = null,
    var fermentationDays: Int? = null,
    var harvestBrix: Double? = null,
    var sugarInHoney: Double? = null,
    var potentialAlcohol: Double? = null,
    var totalAcid: Double? = null,
    var phValue: Double? = null,
    var residualSugar: Double? = null,
    var url: String? = null,
    var notes: String? = null,
    override var syncState: SyncState = SyncState.created,
) : RecipeRecord, SoftDeletable {
    val isDeleted: Boolean get() = deletedAt != null

    /**
     * The icon of the recipe's site (its `/favicon.ico`), or null without a web address. [size] is the
     * icon's size in dp, which a site's own icon doesn't take.
     */
    fun favIconURL(size: Int): String? {
        val uri = url?.let { android.net.Uri.parse(it) } ?: return null
        val host = uri.host ?: return null
        return "${uri.scheme ?: "https"}://$host/favicon.ico"
    }
}
