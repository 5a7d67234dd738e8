/*
 * Derives an axis's ranges from the renderable series on the parent chart surface. For an X axis,
 * the data range is the union of the X ranges of visible, updatable series bound to this axis id,
 * and the base class turns it into the maximum range. For a Y axis, the maximum range comes from
 * getWindowedYRange, which unions each series's Y range over the X window it is shown in. The Y
 * data range instead unions full Y ranges, each computed under the series's read lock. The range
 * methods read the axis and surface fields that attachTo sets and detach clears.
 */
package com.ixvevio.charting.visuals.axes.rangeCalculators;

import axes.AxisBase;
import axes.AxisCore;
import axes.AxisCoreBase;
import axes.ChartAxis;

import app.chart.collections.AxisCollection;
import app.chart.collections.RenderableSeriesCollection;

import com.ixvevio.charting.visuals.renderableSeries.BaseRenderableSeries;
import com.ixvevio.charting.visuals.renderableSeries.RenderableSeries;
import com.ixvevio.data.model.DataSeries;
import com.ixvevio.data.model.ValueRange;

import java.util.Map;
import java.util.Objects;

import locking.DataLock;

import numerics.NumericMath;

import ranges.AxisRange;

import app.chart.series.SeriesBuffer;

import services.ServiceContainer;

import surface.ChartSurface;
import surface.ChartSurfaceBase;

import text.StringFormat;

import util.Checks;

public abstract class SeriesRangeCalculator extends RangeCalculatorBase {

    protected ChartSurface parentSurface;

    public SeriesRangeCalculator(ValueRange maximumRange, ValueRange dataRange, NumericMath math) {
        // The raw double cast lets ChartAxis.class pass as a Class<AxisCore> for the base-class
        // service lookup.
        super((Class<AxisCore>) (Class) ChartAxis.class, maximumRange, dataRange, math);
    }

    @Override
    public void attachTo(ServiceContainer services) {
        super.attachTo(services);
        this.axis = (AxisCore) services.getService(ChartAxis.class);
        // Assigned after super.attachTo, which only marks the ranges dirty, so no range is
        // computed before the surface is known.
        this.parentSurface = (ChartSurface) services.getService(ChartSurface.class);
    }

    @Override
    public void detach() {
        this.axis = null;
        this.parentSurface = null;
        super.detach();
    }

    public ValueRange getWindowedYRange(Map<String, AxisRange> windows) {
        // Resets the shared maximumRange so the first contributing series sets it through
        // setMinMax and later ones union into it; with no series it stays undefined and gets the
        // axis fallback.
        maximumRange.setMinMaxDouble(Double.NaN, Double.NaN);

        if (parentSurface == null || Checks.isEmptyCollection(((ChartSurfaceBase) parentSurface).getRenderableSeries())) {
            if (!maximumRange.getIsDefined())
                coerceUndefinedRange(maximumRange);

            return maximumRange;
        }

        RenderableSeriesCollection renderableSeries = ((ChartSurfaceBase) parentSurface).getRenderableSeries();
        String axisId = ((AxisCoreBase) (ChartAxis) axis).axisId;

        ValueRange r;

        for (int i = 0,  size = renderableSeries.size(); i < size; i++) {
            RenderableSeries rSeries = (RenderableSeries) renderableSeries.get(i);

            // Skips series bound to another Y axis, hidden series, and series not valid for
            // update.
            if (!isValidSeriesForYAxis(rSeries, axisId))
                continue;

            BaseRenderableSeries rs = (BaseRenderableSeries) rSeries;
            String xAxistId = (String) rs.xAxisIdProperty.value;
            ChartAxis xAxis;
            AxisRange window;

            // Use the supplied X window if there is one, otherwise the visible range of the series' X axis
            if (windows == null || !windows.containsKey(xAxistId)) {
                xAxis = rs.xAxis;
                if (xAxis == null) {
                    AxisCollection xAxes = ((ChartSurfaceBase) parentSurface).getXAxes();
                    xAxis = xAxes.getAxisById(xAxistId);
                    // Fails when the series names an X axis id that the surface's X axis
                    // collection does not contain.
                    if (xAxis == null)
                        throw new UnsupportedOperationException(StringFormat.concat("AxisCollection.getAxisById('", Objects.toString(xAxistId), "') returned no axis with ID=", Objects.toString(xAxistId), ". Please check you have added an axis with this Id to the AxisCollection"));
                }

                window = ((AxisBase) xAxis).visibleRange;
            } else {
                window = windows.get(xAxistId);
            }

            // A map key that is present with a null value gives a null window, so the series is
            // skipped instead of using the axis visible range.
            if (window == null) continue;

            r = ((BaseRenderableSeries) rSeries).getYRangeForXRange(window);

            if (r == null || !r.getIsDefined()) continue;

            double min = r.getMinAsDouble();
            double max = r.getMaxAsDouble();

            // Converts through the axis math so the bounds are unioned in the axis value type;
            // e.g. Y ranges [2,5] and [4,9] union to [2,9].
            Comparable imin = (Comparable) math.fromDouble(min);
            Comparable imax = (Comparable) math.fromDouble(max);

            if (maximumRange.getIsDefined())
                maximumRange.union(imin, imax);
            else
                maximumRange.setMinMax(imin, imax);
        }

        // A single flat series, e.g. Y range [3,3], has zero width and is widened by
        // coerceZeroRange.
        if (maximumRange.getIsZero())
            coerceZeroRange(maximumRange);

        r = ((AxisCoreBase) (ChartAxis) axis).growBy;
        if (r != null)
            growBy(maximumRange, r);

        if (!maximumRange.getIsDefined())
            coerceUndefinedRange(maximumRange);

        return maximumRange;
    }

    public boolean isValidSeriesForXAxis(RenderableSeries s, String axisId) {
        BaseRenderableSeries rs = (BaseRenderableSeries) s;
        // Objects.equals makes a null series axis id match a null axis id.
        if (!Objects.equals((String) rs.xAxisIdProperty.value, axisId))
            return false;

        return rs.getIsVisible() && rs.isValidForUpdate();
    }

    public boolean isValidSeriesForYAxis(RenderableSeries s, String axisId) {
        BaseRenderableSeries rs = (BaseRenderableSeries) s;
        if (!Objects.equals((String) rs.yAxisIdProperty.value, axisId))
            return false;

        return rs.getIsVisible() && rs.isValidForUpdate();
    }

    @Override
    public void updateDataRange(ValueRange dataRange) {
        // Resets to NaN so an empty or missing surface leaves the range undefined, and
        // getMaximumRange then falls back to the axis range.
        dataRange.setMinMaxDouble(Double.NaN, Double.NaN);

        if (parentSurface == null || Checks.isEmptyCollection(((ChartSurfaceBase) parentSurface).getRenderableSeries()))
            return;

        RenderableSeriesCollection renderableSeries = ((ChartSurfaceBase) parentSurface).getRenderableSeries();

        // The axis kind decides the source: X ranges of series for an X axis, full Y ranges for a
        // Y axis.
        if (((AxisBase) (ChartAxis) axis).isXAxis)
            updateXDataRange(renderableSeries);
        else
            updateYDataRange(renderableSeries);
    }

    @Override
    public void updateMaximumRange(ValueRange maximumRange, boolean forceUpdate) {
        // Y axes take the windowed path, which ignores forceUpdate and fills this calculator's
        // maximumRange field, the same object getMaximumRange passes in.
        if (((AxisBase) (ChartAxis) axis).isXAxis)
            super.updateMaximumRange(maximumRange, forceUpdate);
        else
            getWindowedYRange(null);
    }

    public void updateXDataRange(RenderableSeriesCollection renderableSeries) {
        String axisId = ((AxisCoreBase) (ChartAxis) axis).axisId;

        for (int i = 0, size = renderableSeries.size(); i < size; i++) {
            RenderableSeries rSeries = (RenderableSeries) renderableSeries.get(i);

            if (!isValidSeriesForXAxis(rSeries, axisId))
                continue;

            ValueRange seriesRange = rSeries.getXRange();

            // A series with no X range, or an undefined one, contributes nothing to the union.
            if (seriesRange == null || !seriesRange.getIsDefined()) continue;

            double min = seriesRange.getMinAsDouble();
            double max = seriesRange.getMaxAsDouble();

            Comparable imin = (Comparable) math.fromDouble(min);
            Comparable imax = (Comparable) math.fromDouble(max);

            if (dataRange.getIsDefined())
                dataRange.union(imin, imax);
            else
                dataRange.setMinMax(imin, imax);
        }
    }

    public void updateYDataRange(RenderableSeriesCollection renderableSeries) {
        String axisId = ((AxisCoreBase) (ChartAxis) axis).axisId;

        for (int i = 0, size = renderableSeries.size(); i < size; i++) {
            RenderableSeries rSeries = (RenderableSeries) renderableSeries.get(i);

            if (!isValidSeriesForYAxis(rSeries, axisId))
                continue;

            SeriesBuffer buffer = ((BaseRenderableSeries) rSeries).seriesBuffer;
            // Reuses the buffer's offset object as the scratch range that computeYRange fills.
            ValueRange range = (ValueRange) buffer.offset;

            DataLock lock = (DataLock) buffer.dataLock;

            // The Y range is computed under the series data lock's read side, and finally releases
            // the lock even if computeYRange throws.
            lock.readLock();

            try {
                ((DataSeries) buffer.secondarySeries).computeYRange(range);
            } finally {
                lock.readUnlock();
            }
            if (range != null && range.getIsDefined()) {
                double min = range.getMinAsDouble();
                double max = range.getMaxAsDouble();

                Comparable imin = (Comparable) math.fromDouble(min);
                Comparable imax = (Comparable) math.fromDouble(max);

                if (dataRange.getIsDefined())
                    dataRange.union(imin, imax);
                else
                    dataRange.setMinMax(imin, imax);
            }
        }
    }
}
