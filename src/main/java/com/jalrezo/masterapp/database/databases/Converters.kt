package com.jalrezo.masterapp.database.databases

import com.jalrezo.masterapp.enums.MeasureType
import java.util.Date

/** Lists of strings are stored as one comma-separated text. */
class ListConverter {
    fun fromList(value: List<String>?): String? = value?.joinToString(",")
    fun toList(value: String?): List<String>? = value?.let { if (it.isEmpty()) emptyList() else it.split(",") }
}

/** Dates are stored as epoch milliseconds. */
class DateConverter {
    fun fromDate(value: Date?): Long? = value?.time
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    companion object {
        /** The static form the feed's adapters bind dates with (FeedInsertAdapter, FeedUpdateAdapter). */
        @JvmStatic
        fun toTimestamp(value: Date): Long = value.time
    }
}

/** Stored by constant name. */
class MeasureTypeConverter {
    fun fromMeasureType(value: MeasureType): String = value.name
    fun toMeasureType(value: String): MeasureType = MeasureType.valueOf(value)
}
