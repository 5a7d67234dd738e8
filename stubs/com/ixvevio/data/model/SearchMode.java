// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.data.model;

/** How a search treats a value that isn't in the data: the exact index only, the nearest, the one below or above. */
public enum SearchMode {
    Exact, Nearest, RoundDown, RoundUp
}
