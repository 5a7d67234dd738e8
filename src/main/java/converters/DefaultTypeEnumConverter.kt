package converters

import androidx.room.TypeConverter
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType

/** Stores a custom value's default type as its ordinal; the user's own values have none (NULL). */
class DefaultTypeEnumConverter {
    @TypeConverter
    fun toDefaultType(value: Int?): RecordingCustomValueDefaultType? =
        value?.let { RecordingCustomValueDefaultType.entries[it] }

    @TypeConverter
    fun fromDefaultType(value: RecordingCustomValueDefaultType?): Int? = value?.ordinal
}
