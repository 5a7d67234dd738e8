package app.brewing.project

import com.jalrezo.masterapp.enums.InstrumentType
import java.util.UUID

/**
 * An instrument registered to the account as the app keeps it: the cloud instrument's id
 * ([deviceId], what associations and connect take), its name and kind; left out of lists once [deletedAt] is set.
 */
data class Device2(
    val id: UUID = UUID.randomUUID(),
    val deviceId: String,
    val name: String,
    val type: InstrumentType,
    val deletedAt: Long? = null,
)
