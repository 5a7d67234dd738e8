// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers.behaviors;

/** The tooltip behaviour of the cursor modifiers. */
public class i_2 extends l_2 {
}
