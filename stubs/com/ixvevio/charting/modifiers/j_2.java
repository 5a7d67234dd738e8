// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

/** A velocity in x (a) and y (b). */
public final class j_2 {
    public double a;
    public double b;
}
