package app.keyed

/** An item sorted by its key, null first (written from its one caller, `app.brewing.project.SortComparator` kind 15). */
interface KeyedItem {
    val key: Comparable<*>?
}
