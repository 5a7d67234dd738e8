// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.data.model;

/** A range of numbers; an undefined range holds NaN. */
public abstract class ValueRange implements e_2 {
    protected double min = Double.NaN;
    protected double max = Double.NaN;

    protected ValueRange() {
    }

    protected ValueRange(double min, double max) {
        this.min = min;
        this.max = max;
    }

    /** The value type of the range as a Comparable. */
    protected abstract Comparable box(double value);

    protected static double unbox(Comparable value) {
        if (value == null) return Double.NaN;
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof java.util.Date) return ((java.util.Date) value).getTime();
        throw new IllegalArgumentException("Not a numeric value: " + value);
    }

    @Override
    public Comparable getMin() {
        return box(min);
    }

    @Override
    public Comparable getMax() {
        return box(max);
    }

    @Override
    public double getMinAsDouble() {
        return min;
    }

    @Override
    public double getMaxAsDouble() {
        return max;
    }

    @Override
    public void setMin(Comparable min) {
        this.min = unbox(min);
    }

    @Override
    public void setMax(Comparable max) {
        this.max = unbox(max);
    }

    @Override
    public void setMinMax(Comparable min, Comparable max) {
        setMinMaxDouble(unbox(min), unbox(max));
    }

    @Override
    public void setMinMaxDouble(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void growBy(double minFraction, double maxFraction) {
        double span = max - min;
        // A zero span grows by the fractions of the value itself, or by the fractions when it is 0.
        if (span == 0) span = min == 0 ? 1 : Math.abs(min);
        setMinMaxDouble(min - span * minFraction, max + span * maxFraction);
    }

    @Override
    public void clipTo(e_2 limit) {
        if (limit == null || !limit.getIsDefined()) return;
        double lo = Math.max(min, limit.getMinAsDouble());
        double hi = Math.min(max, limit.getMaxAsDouble());
        setMinMaxDouble(lo, Math.max(lo, hi));
    }

    @Override
    public void set(e_2 other) {
        setMinMaxDouble(other.getMinAsDouble(), other.getMaxAsDouble());
    }

    @Override
    public boolean getIsDefined() {
        return !Double.isNaN(min) && !Double.isNaN(max) && !Double.isInfinite(min) && !Double.isInfinite(max) && min <= max;
    }

    @Override
    public boolean getIsZero() {
        return getIsDefined() && min == max;
    }

    /** Widens this range so it also covers min..max. */
    public void union(Comparable min, Comparable max) {
        setMinMaxDouble(Math.min(this.min, unbox(min)), Math.max(this.max, unbox(max)));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + min + ", " + max + "}";
    }
}
