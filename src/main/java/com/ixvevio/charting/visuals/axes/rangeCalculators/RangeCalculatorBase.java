/*
 * Computes and caches an axis's data range and maximum range, recalculating each one lazily.
 * attachTo looks up the axis in the service container and marks both ranges dirty through
 * onDataRangeChanged. getDataRange and getMaximumRange then refill their range objects only when
 * dirty or forced. The maximum range starts as a copy of the data range. It is widened when it has
 * zero width, grown by the axis growBy, and replaced by the axis preferred or default range when
 * it is still undefined. Subclasses supply updateDataRange.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import axes.AxisCore;
import axes.AxisCoreBase;

import com.ixvevio.data.model.ValueRange;

import lifecycle.Attachable;

import numerics.NumericMath;

import services.ServiceContainer;

public abstract class RangeCalculatorBase implements Attachable {
    protected static final double ZERO_RANGE_GROW_BY = 0.01;

    private final Class axisType;

    protected final ValueRange maximumRange;
    protected final ValueRange dataRange;

    protected final NumericMath math;

    protected AxisCore axis;

    /**
     * Volatile, so a dirty mark set by onDataRangeChanged is seen by a getter running on another
     * thread.
     */
    private volatile boolean dataRangeNeedsRecalculation;
    private volatile boolean maximumRangeNeedsRecalculation;

    private boolean isAttached;

    public RangeCalculatorBase(Class<AxisCore> axisType, ValueRange maximumRange, ValueRange dataRange, NumericMath math) {
        this.axisType = axisType;

        this.maximumRange = maximumRange;
        this.dataRange = dataRange;

        this.math = math;
    }

    @Override
    public void attachTo(ServiceContainer services) {
        axis = (AxisCore) services.getService(axisType);
        isAttached = true;

        onDataRangeChanged();
    }

    public void coerceUndefinedRange(ValueRange range) {
        // Falls back to the axis default range when the preferred one is missing or undefined
        ValueRange g = ((AxisCoreBase) axis).preferredRange;
        if (g == null || !g.getIsDefined()) {
            g = ((AxisCoreBase) axis).defaultRange;
        }

        range.setMinMaxDouble(g.getMinAsDouble(), g.getMaxAsDouble());
    }

    public void coerceZeroRange(ValueRange range) {
        range.growBy(0.01, 0.01);
    }

    @Override
    public void detach() {
        this.axis = null;
        this.isAttached = false;
    }

    public final ValueRange getDataRange(boolean forceUpdate) {
        if (dataRangeNeedsRecalculation || forceUpdate)
            try {
                updateDataRange(dataRange);
            } finally {
                // Cleared in finally, so an update that throws is not retried until the next
                // onDataRangeChanged or a forced call.
                dataRangeNeedsRecalculation = false;
            }

        return dataRange;
    }

    public final ValueRange getMaximumRange(boolean forceUpdate) {
        if (maximumRangeNeedsRecalculation || forceUpdate)
            try {
                updateMaximumRange(maximumRange, forceUpdate);
            } finally {
                maximumRangeNeedsRecalculation = false;
            }

        return maximumRange;
    }

    public void growBy(ValueRange maximumRange, ValueRange growBy) {
        // Expects the growBy range to hold Double bounds; the casts throw ClassCastException
        // otherwise.
        maximumRange.growBy((Double) growBy.getMin(), (Double) growBy.getMax());
    }

    @Override
    public final boolean isAttached() {
        return isAttached;
    }

    public void onDataRangeChanged() {
        // Only sets flags; the ranges themselves are recomputed on the next getter call.
        dataRangeNeedsRecalculation = true;
        maximumRangeNeedsRecalculation = true;
    }

    public abstract void updateDataRange(ValueRange range);

    public void updateMaximumRange(ValueRange maximumRange, boolean forceUpdate) {
        // Starts from NaN bounds, so a detached calculator or an undefined data range falls
        // through to the axis fallback below.
        maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);

        if (isAttached) {
            // Copies the data range, refreshing it first if it is dirty or forced. For example,
            // data [2,2] has zero width and is widened before growBy is applied.
            maximumRange.set(getDataRange(forceUpdate));

            if (maximumRange.getIsZero())
                coerceZeroRange(maximumRange);

            ValueRange growBy = ((AxisCoreBase) axis).growBy;
            if (growBy != null)
                growBy(maximumRange, growBy);
        }

        if (!maximumRange.getIsDefined())
            coerceUndefinedRange(maximumRange);
    }
}
