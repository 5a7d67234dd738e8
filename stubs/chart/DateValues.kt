// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package chart

import java.util.Date

/** The timestamps (milliseconds since the epoch) as the date values of a series. */
fun List<Long>.toDateValues(): Ba.b_2 = Ba.a_2(map { Date(it) })
