/*
 * Stores a FermentationEnum as its constant name for Room and reads it back with valueOf, keeping
 * null as null both ways.
 */
package com.jalrezo.masterapp.database.typeconverters

import androidx.room.TypeConverter
import com.jalrezo.masterapp.enums.FermentationEnum

class FermentationEnumConverter {
    @TypeConverter
    fun toFermentationEnum(value: String?): FermentationEnum? {
        return value?.let { FermentationEnum.valueOf(it) }
    }

    @TypeConverter
    fun fromFermentationEnum(value: FermentationEnum?): String? {
        return value?.name
    }
}
