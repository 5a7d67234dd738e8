/*
 * Lists the ways a project list can be sorted, maps stored ordinals back to sort types, and reads
 * and writes the preferred one through SharedPreferencesUtil.
 */
package com.jalrezo.masterapp.enums

import com.jalrezo.masterapp.utils.SharedPreferencesUtil

enum class ProjectsSortType {
    alphabeticallyAsc, alphabeticallyDesc, createdAtAsc, createdAtDesc, lastUpdatedAsc, lastUpdatedDesc;

    companion object {
        // ORDER BY clause for Room; :orderBy is the ordinal of the sort type
        const val roomQuery = "ORDER BY " +
            "CASE WHEN :orderBy = 0 THEN LOWER(name) END ASC," +
            "CASE WHEN :orderBy = 1 THEN LOWER(name) END DESC," +
            "CASE WHEN :orderBy = 2 THEN createdAt END ASC," +
            "CASE WHEN :orderBy = 3 THEN createdAt END DESC," +
            "CASE WHEN :orderBy = 4 THEN date END ASC," +
            "CASE WHEN :orderBy = 5 THEN date END DESC"

        fun ofOrdinal(ordinal: Int?): ProjectsSortType {
            // A null or unknown ordinal, such as 9, falls back to lastUpdatedDesc.
            return entries.firstOrNull { it.ordinal == ordinal } ?: lastUpdatedDesc
        }

        fun preferredSortType(): ProjectsSortType {
            return SharedPreferencesUtil.preferredProjectSortType()
        }

        fun setPreferredSortType(sortType: ProjectsSortType?) {
            if (sortType != null) {
                SharedPreferencesUtil.setPreferredProjectSortType(sortType)
            }
        }
    }
}
