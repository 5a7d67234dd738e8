package converter

import androidx.room.TypeConverter
import java.util.UUID

/** Stores a UUID as its string form (the static form the new database's DAOs call). */
class UuidConverter {
    companion object {
        @JvmStatic
        @TypeConverter
        fun fromUuid(uuid: UUID?): String? = uuid?.toString()

        @JvmStatic
        @TypeConverter
        fun toUuid(value: String?): UUID? = value?.let { UUID.fromString(it) }
    }
}
