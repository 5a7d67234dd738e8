package app.brewing.project

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills instrumentAssociations with every association whose abvId equals this project's id.
 */
data class ProjectWithInstrumentAssociation(
    @Embedded
    val project: ZenmeVanEntity,
    @Relation(
        entity = InstrumentAssociationEntity::class,
        parentColumn = "id",
        entityColumn = "abvId"
    )
    val instrumentAssociations: ArrayList<InstrumentAssociationEntity?>?
)
