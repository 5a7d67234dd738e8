package converters

import androidx.room.TypeConverter
import java.util.UUID

/** Stores a UUID as its string form in the new database. */
class UuidConverter {
    @TypeConverter
    fun uuidToString(uuid: UUID?): String? = uuid?.toString()

    @TypeConverter
    fun stringToUuid(value: String?): UUID? = value?.let { UUID.fromString(it) }
}
