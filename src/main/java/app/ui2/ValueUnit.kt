package app.ui2

/**
 * The unit shown beside a value: either one or two small lines ([firstLine], [secondLine], e.g.
 * the unit over the temperature) or a large unit ([large]) with an optional second large line.
 */
data class ValueUnit(
    val firstLine: String?,
    val secondLine: String?,
    val large: String?,
    val largeSecondary: String?,
)
