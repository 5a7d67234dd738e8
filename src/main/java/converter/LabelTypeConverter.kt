package converter

import androidx.room.TypeConverter
import com.jalrezo.masterapp.data.model.local.RecordingLabel

/**
 * Stores a recording label's default type as its ordinal; the user's own labels have none (NULL), as
 * LabelDao_Impl reads them (written from its caller, ProjectDataDaoImpl's label loader).
 */
class LabelTypeConverter {
    @TypeConverter
    fun toDefaultType(value: Int?): RecordingLabel.DefaultType? = value?.let { RecordingLabel.DefaultType.entries[it] }
}
