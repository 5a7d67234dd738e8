// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.core.utility.touch;

/** Keeps which modifiers listen to which touch source. */
public interface a_2 {
}
