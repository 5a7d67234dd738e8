// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.visuals.axes

/** Alignment of an axis: the app passes the library's int codes (2 left, 1 right). */
typealias AxisAlignment = Int
