package app.valued

/** An item sorted by its value (written from its one caller, `app.brewing.project.SortComparator` kind 17). */
interface ValueItem {
    val value: Comparable<*>?
}
