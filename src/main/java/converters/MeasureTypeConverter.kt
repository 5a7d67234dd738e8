package converters

import androidx.room.TypeConverter
import com.jalrezo.masterapp.enums.MeasureType

/** Stores a MeasureType as its constant name. */
class MeasureTypeConverter {
    @TypeConverter
    fun toMeasureType(value: String): MeasureType = MeasureType.valueOf(value)

    @TypeConverter
    fun fromMeasureType(value: MeasureType): String = value.name
}
