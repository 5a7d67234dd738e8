package enums

import com.ixvevio.data.model.SearchMode

/** Maps the int codes the charting callers pass to the charting library's enums. */
object EnumMapping {
    /** 1 exact, 2 nearest, 3 round down, any other round up (as ArrayHelper's inlined searches read them). */
    fun toSearchMode(code: Int): SearchMode = when (code) {
        1 -> SearchMode.Exact
        2 -> SearchMode.Nearest
        3 -> SearchMode.RoundDown
        else -> SearchMode.RoundUp
    }
}
