/*
 * Stores a ProjectState as its constant name for Room and reads it back with valueOf; neither side
 * accepts null.
 */
package com.jalrezo.masterapp.database.typeconverters

import androidx.room.TypeConverter
import com.jalrezo.masterapp.enums.ProjectState

class ProjectStateConverter {
    @TypeConverter
    fun toProjectState(value: String): ProjectState = ProjectState.valueOf(value)

    @TypeConverter
    fun fromProjectState(value: ProjectState): String = value.name
}
