// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.touch;

/** A source of touch events. */
public interface b_2 {
}
