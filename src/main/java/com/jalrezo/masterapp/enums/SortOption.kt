package com.jalrezo.masterapp.enums

/** Sort orders of the project and recipe lists. */
enum class SortOption {
    alphabeticallyAsc,
    alphabeticallyDesc,
    createdAtAsc,
    createdAtDesc,
    updatedAtAsc,
    updatedAtDesc
}
