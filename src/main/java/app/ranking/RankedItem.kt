package app.ranking

/** An item sorted by its rank (written from its one caller, `app.brewing.project.SortComparator` kind 3). */
interface RankedItem {
    val rank: Int
}
