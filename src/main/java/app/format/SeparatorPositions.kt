package app.format

/** Where two separators go into a text of [length] characters: before index [first] and before index [second]. */
data class SeparatorPositions(val first: Int, val second: Int, val length: Int)
