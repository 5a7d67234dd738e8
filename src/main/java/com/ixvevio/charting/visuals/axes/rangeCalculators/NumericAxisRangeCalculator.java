/*
 * Concrete, final SeriesRangeCalculator that adds no behaviour of its own and passes both ranges
 * and the numeric math object straight to the superclass.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import com.ixvevio.data.model.ValueRange;

import numerics.NumericMath;

public final class NumericAxisRangeCalculator extends SeriesRangeCalculator {
    public NumericAxisRangeCalculator(ValueRange maximumRange, ValueRange dataRange, NumericMath math) {
        super(maximumRange, dataRange, math);
    }
}
