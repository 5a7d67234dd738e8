// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.data.model;

/** A range with a minimum and a maximum. */
public interface e_2 {
    Comparable getMin();

    Comparable getMax();

    double getMinAsDouble();

    double getMaxAsDouble();

    void setMin(Comparable min);

    void setMax(Comparable max);

    void setMinMax(Comparable min, Comparable max);

    void setMinMaxDouble(double min, double max);

    /** Widens the range by fractions of its span below the minimum and above the maximum. */
    void growBy(double minFraction, double maxFraction);

    /** Limits this range to the given one; a null limit leaves it as it is. */
    void clipTo(e_2 limit);

    void set(e_2 other);

    boolean getIsDefined();

    boolean getIsZero();
}
