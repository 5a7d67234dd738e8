package com.jalrezo.masterapp.enums

/**
 * Orders units by their full title, as the unit lists show them.
 */
fun List<UnitEnum>.sortByFullText(): List<UnitEnum> = sortedBy { it.title }
