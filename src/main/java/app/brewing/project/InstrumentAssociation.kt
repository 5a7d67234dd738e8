package app.brewing.project

import java.util.UUID

/**
 * The time span in which an instrument was attached to a project (table `instrumentAssociation`);
 * [to] is null while it is still attached.
 */
data class InstrumentAssociation(
    val id: Long? = null,
    val instrumentId: String,
    var from: Long,
    var to: Long?,
    val projectId: UUID,
) {
    companion object {
        /**
         * The association whose span holds [timestamp]; with no timestamp, the one still open.
         */
        fun activeAt(associations: List<InstrumentAssociation?>, timestamp: Long?): InstrumentAssociation? =
            associations.filterNotNull().lastOrNull { association ->
                if (timestamp == null) association.to == null
                else association.from <= timestamp && (association.to == null || timestamp <= association.to!!)
            }
    }
}
