package app.brewing.project

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills instrumentAssociations with every association whose projectId equals this project's id.
 */
data class ProjectWithInstrumentAssociation(
    @Embedded
    val project: ZenmeVanEntity,
    @Relation(
        entity = InstrumentAssociation::class,
        parentColumn = "id",
        entityColumn = "projectId"
    )
    val instrumentAssociations: ArrayList<InstrumentAssociation?>?
) {
    /** The association that began last. */
    fun latestAssociation(): InstrumentAssociation? = instrumentAssociations?.filterNotNull()?.maxByOrNull { it.from }
}
