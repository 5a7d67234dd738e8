// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package chart;

import Ca.ItemList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.ixvevio.charting.layoutManagers.LayoutManager;
import com.ixvevio.charting.layoutManagers.LayoutManagerBase;
import com.ixvevio.charting.modifiers.a_2;
import com.ixvevio.charting.modifiers.behaviors.InteractionState;
import com.ixvevio.charting.utility.propertyHelpers.PropertyHolder;
import com.ixvevio.charting.visuals.renderableSeries.l_2;
import com.ixvevio.charting.visuals.renderableSeries.n_2;
import com.ixvevio.charting.visuals.rendering.h_2;
import com.ixvevio.data.model.DoubleRange;
import com.ixvevio.data.model.ValueRange;
import com.ixvevio.data.model.e_2;

import collections.CollectionChangeArgs;
import collections.CollectionObserver;
import collections.ModifierCollection;
import collections.ObservableCollection;

import core.UpdateSuspender;
import core.UpdateSuspension;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pa.BaseEntity;

import services.ServiceContainer;

import zoom.ZoomAnimator;

/**
 * A chart on an Android View: keeps x axes, y axes, series and modifiers, draws each series as a line
 * (with its point markers) against its axes, draws the axes with their labels, and passes touches to
 * the modifiers.
 */
public class DefaultChartSurface extends View implements ChartSurface, LayoutChartSurface, na.ChartView,
        xa.ModifierHost, PropertyHolder, surface.ChartSurface, charts.ChartSurface {
    private final ItemList xAxes = new ItemList();
    private final ItemList yAxes = new ItemList();
    private final ItemList renderableSeries = new ItemList();
    private final ModifierCollection chartModifiers = new ModifierCollection();
    private final ServiceContainer services = new ServiceContainer();
    private final LayoutManagerBase layoutManager = new LayoutManagerBase();
    public final ZoomAnimator zoomAnimator = new ZoomAnimator(this);
    public InteractionState gestureState = InteractionState.NOT_INTERACTED;
    /** The modifier behaviours whose tooltips the surface draws. */
    public final List<com.ixvevio.charting.modifiers.behaviors.h_2> behaviors = new ArrayList<>();
    /** The plot area of the last layout, in view pixels. */
    public final RectF plotArea = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultChartSurface(Context context) {
        super(context);
        services.registerService(xa.ModifierHost.class, this);
        services.registerService(za.ChartSurface.class, this);
        services.registerService(ChartSurface.class, this);
        services.registerService(DefaultChartSurface.class, this);
        services.registerService(core.Invalidatable.class, this);
        services.registerService(ChartNotifier.class, new ChartNotifier());
        services.registerService(LayoutManager.class, layoutManager);
        xAxes.addObserver(axesObserver);
        yAxes.addObserver(axesObserver);
        renderableSeries.addObserver(new CollectionObserver() {
            @Override
            public void onCollectionChanged(ObservableCollection sender, CollectionChangeArgs e) {
                for (Object item : e.removedItems) ((l_2) item).detach();
                for (Object item : e.addedItems) ((l_2) item).attachTo(services);
                for (Object m : chartModifiers) ((a_2) m).onRenderableSeriesDrasticallyChanged();
                invalidateElement();
            }
        });
        chartModifiers.addObserver(new CollectionObserver() {
            @Override
            public void onCollectionChanged(ObservableCollection sender, CollectionChangeArgs e) {
                for (Object item : e.removedItems) ((a_2) item).detach();
                for (Object item : e.addedItems) ((a_2) item).attachTo(services);
            }
        });
    }

    private final CollectionObserver axesObserver = new CollectionObserver() {
        @Override
        public void onCollectionChanged(ObservableCollection sender, CollectionChangeArgs e) {
            for (Object item : e.removedItems) {
                layoutManager.detachAxis((axes.Axis) item);
                ((BaseEntity) item).invalidator = null;
                ((BaseEntity) item).surface = null;
            }
            for (Object item : e.addedItems) {
                layoutManager.attachAxis((axes.Axis) item, false);
                ((BaseEntity) item).invalidator = DefaultChartSurface.this::invalidateElement;
                ((BaseEntity) item).surface = DefaultChartSurface.this;
                ((BaseEntity) item).rangeProvider.onDataRangeChanged();
            }
            for (Object m : chartModifiers) {
                if (sender == xAxes) ((a_2) m).onXAxesDrasticallyChanged();
                else ((a_2) m).onYAxesDrasticallyChanged();
            }
            invalidateElement();
        }
    };

    @Override
    public ItemList getXAxes() {
        return xAxes;
    }

    @Override
    public ItemList getYAxes() {
        return yAxes;
    }

    @Override
    public ItemList getRenderableSeries() {
        return renderableSeries;
    }

    @Override
    public ModifierCollection getChartModifiers() {
        return chartModifiers;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public za.SurfaceHitTester getModifierSurface() {
        return this;
    }

    public void setGestureState(InteractionState state) {
        this.gestureState = state;
    }

    @Override
    public ServiceContainer getServices() {
        return services;
    }

    @Override
    public UpdateSuspender suspendUpdates() {
        return new UpdateSuspension(this);
    }

    @Override
    public void resumeUpdates(UpdateSuspender suspender) {
        invalidate();
    }

    @Override
    public void invalidateElement() {
        if (!UpdateSuspension.isSuspended(this)) invalidate();
    }

    @Override
    public boolean isPointWithinBounds(float x, float y, float tolerance) {
        return x >= plotArea.left - tolerance && x <= plotArea.right + tolerance
                && y >= plotArea.top - tolerance && y <= plotArea.bottom + tolerance;
    }

    /** The x axis of a series: the first one. */
    public BaseEntity xAxisOf(n_2 series) {
        if (series.xAxis instanceof BaseEntity) return (BaseEntity) series.xAxis;
        return xAxes.isEmpty() ? null : (BaseEntity) xAxes.get(0);
    }

    /** The y axis of a series: the one with its index, or the last one. */
    public BaseEntity yAxisOf(n_2 series) {
        if (yAxes.isEmpty()) return null;
        int index = renderableSeries.indexOf(series);
        return (BaseEntity) yAxes.get(Math.max(0, Math.min(index, yAxes.size() - 1)));
    }

    /** The range of the data drawn against an axis; undefined without data. */
    public ValueRange dataRangeOf(BaseEntity axis) {
        DoubleRange range = new DoubleRange();
        ValueRange xWindow = null;
        for (Object item : renderableSeries) {
            n_2 series = (n_2) item;
            if (!series.getIsVisible()) continue;
            ValueRange r;
            if (axis.isXAxis) {
                if (xAxisOf(series) != axis) continue;
                r = series.getXRange();
            } else {
                if (yAxisOf(series) != axis) continue;
                r = series.getYRange(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
            }
            if (!r.getIsDefined()) continue;
            if (range.getIsDefined()) range.union(r.getMin(), r.getMax());
            else range.set(r);
        }
        return range;
    }

    /** The range of each axis that shows all its data, grown by the axis' growBy. */
    public Map<BaseEntity, e_2> computeExtents() {
        Map<BaseEntity, e_2> extents = new LinkedHashMap<>();
        List<Object> all = new ArrayList<>(xAxes);
        all.addAll(yAxes);
        for (Object item : all) {
            BaseEntity axis = (BaseEntity) item;
            ValueRange range = dataRangeOf(axis);
            if (range.getIsDefined()) {
                ValueRange growBy = axis instanceof pa.d_2 && ((pa.d_2) axis).y0 != null ? ((pa.d_2) axis).y0 : axis.growBy;
                if (growBy != null && growBy.getIsDefined()) range.growBy(growBy.getMinAsDouble(), growBy.getMaxAsDouble());
                else if (range.getIsZero()) range.growBy(0.01, 0.01);
            } else {
                ValueRange fallback = axis.preferredRange != null && axis.preferredRange.getIsDefined() ? axis.preferredRange : axis.defaultRange;
                range.set(fallback);
            }
            extents.put(axis, range);
        }
        return extents;
    }

    private void layoutAxes() {
        float density = getResources().getDisplayMetrics().density;
        float labelWidth = 48 * density;
        float labelHeight = 24 * density;
        int left = 0, right = 0;
        for (Object item : yAxes) {
            if (item instanceof pa.d_2 && ((pa.d_2) item).isRightAligned()) right++;
            else left++;
        }
        plotArea.set(left * labelWidth, 8 * density, getWidth() - right * labelWidth, getHeight() - labelHeight);
        int l = 0, r = 0;
        for (Object item : yAxes) {
            BaseEntity axis = (BaseEntity) item;
            if (axis instanceof pa.d_2 && ((pa.d_2) axis).isRightAligned()) {
                axis.bounds.set((int) (plotArea.right + r * labelWidth), (int) plotArea.top, (int) (plotArea.right + (r + 1) * labelWidth), (int) plotArea.bottom);
                r++;
            } else {
                axis.bounds.set((int) ((left - l - 1) * labelWidth), (int) plotArea.top, (int) ((left - l) * labelWidth), (int) plotArea.bottom);
                l++;
            }
        }
        for (Object item : xAxes) {
            ((BaseEntity) item).bounds.set((int) plotArea.left, (int) plotArea.bottom, (int) plotArea.right, getHeight());
        }
    }

    /** Fits the range of each axis that has none yet, or always fits, to its data. */
    private void autoRange() {
        Map<BaseEntity, e_2> extents = null;
        List<Object> all = new ArrayList<>(xAxes);
        all.addAll(yAxes);
        for (Object item : all) {
            BaseEntity axis = (BaseEntity) item;
            boolean always = axis.autoRangeMode.value == pa.AbvReading.Always;
            boolean never = axis.autoRangeMode.value == pa.AbvReading.Never;
            if (always || (!never && !axis.range.getIsDefined())) {
                if (extents == null) extents = computeExtents();
                axis.range.set(extents.get(axis));
            }
        }
    }

    private float xToPx(BaseEntity axis, double x) {
        double min = axis.range.getMinAsDouble(), max = axis.range.getMaxAsDouble();
        return (float) (plotArea.left + (x - min) / (max - min) * plotArea.width());
    }

    private float yToPx(BaseEntity axis, double y) {
        double min = axis.range.getMinAsDouble(), max = axis.range.getMaxAsDouble();
        return (float) (plotArea.bottom - (y - min) / (max - min) * plotArea.height());
    }

    /** The point of a series nearest to x (view pixels), as a tooltip shows it. */
    public va.k_2 hitTest(n_2 series, float x) {
        ba.a_2<?> data = series.getDataSeries();
        BaseEntity xAxis = xAxisOf(series);
        if (data == null || xAxis == null || !xAxis.range.getIsDefined()) return null;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getCount(); i++) {
            if (Double.isNaN(data.getYAsDouble(i))) continue;
            float d = Math.abs(xToPx(xAxis, data.getXAsDouble(i)) - x);
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        if (best < 0) return null;
        va.k_2 hit = new va.k_2();
        hit.a = series;
        hit.X = (Comparable) data.getX(best);
        hit.Y = data.getYAsDouble(best);
        return hit;
    }

    private void applyTextStyle(BaseEntity axis) {
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTypeface(null);
        textPaint.setTextSize(12 * density);
        textPaint.setColor(0xFF000000);
        if (axis instanceof pa.d_2 && ((pa.d_2) axis).O0.a instanceof Ja.d_2) {
            Ja.d_2 style = (Ja.d_2) ((pa.d_2) axis).O0.a;
            textPaint.setTypeface(style.typeface);
            textPaint.setTextSize(style.size);
            textPaint.setColor(style.color);
        }
    }

    private void drawAxis(Canvas canvas, BaseEntity axis) {
        applyTextStyle(axis);
        linePaint.setColor(textPaint.getColor());
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);
        int ticks = axis instanceof pa.d_2 ? Math.max(2, ((pa.d_2) axis).tickCount) : 5;
        double min = axis.range.getMinAsDouble(), max = axis.range.getMaxAsDouble();
        pa.g_2.LabelFormatter formatter = axis instanceof pa.g_2 ? ((pa.g_2) axis).u0 : null;
        if (axis.isXAxis) {
            canvas.drawLine(plotArea.left, plotArea.bottom, plotArea.right, plotArea.bottom, linePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < ticks; i++) {
                double v = min + (max - min) * i / (ticks - 1);
                String label = formatter == null ? String.valueOf(v) : formatter.a(v);
                canvas.drawText(label, xToPx(axis, v), plotArea.bottom + textPaint.getTextSize() + 2, textPaint);
            }
        } else {
            boolean right = axis instanceof pa.d_2 && ((pa.d_2) axis).isRightAligned();
            float x = right ? axis.bounds.left : axis.bounds.right;
            canvas.drawLine(x, plotArea.top, x, plotArea.bottom, linePaint);
            textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            for (int i = 0; i < ticks; i++) {
                double v = min + (max - min) * i / (ticks - 1);
                String label = formatter == null ? String.valueOf(v) : formatter.a(v);
                canvas.drawText(label, right ? x + 4 : x - 4, yToPx(axis, v), textPaint);
            }
        }
    }

    private void drawSeries(Canvas canvas, n_2 series) {
        ba.a_2<?> data = series.getDataSeries();
        BaseEntity xAxis = xAxisOf(series);
        BaseEntity yAxis = yAxisOf(series);
        if (data == null || xAxis == null || yAxis == null || !series.getIsVisible()) return;
        series.xAxis = xAxis;
        series.j0 = yAxis;
        int color = 0xFF000000;
        float thickness = 1;
        if (series.d.a instanceof Ja.u_2) color = ((Ja.u_2) series.d.a).color;
        if (series.d.a instanceof Ja.B_2) thickness = ((Ja.B_2) series.d.a).thickness;
        linePaint.setColor(color);
        linePaint.setStrokeWidth(thickness);
        linePaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        boolean penDown = false;
        for (int i = 0; i < data.getCount(); i++) {
            double x = data.getXAsDouble(i), y = data.getYAsDouble(i);
            // A missing value breaks the line.
            if (Double.isNaN(x) || Double.isNaN(y)) {
                penDown = false;
                continue;
            }
            float px = xToPx(xAxis, x), py = yToPx(yAxis, y);
            if (penDown) path.lineTo(px, py);
            else path.moveTo(px, py);
            penDown = true;
        }
        canvas.drawPath(path, linePaint);
        if (series instanceof com.ixvevio.charting.visuals.renderableSeries.c_2
                && ((com.ixvevio.charting.visuals.renderableSeries.c_2) series).Z instanceof ta.a_2) {
            ta.a_2 marker = (ta.a_2) ((com.ixvevio.charting.visuals.renderableSeries.c_2) series).Z;
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(marker.a.a instanceof Ja.A_2 ? ((Ja.A_2) marker.a.a).color : color);
            for (int i = 0; i < data.getCount(); i++) {
                double x = data.getXAsDouble(i), y = data.getYAsDouble(i);
                if (Double.isNaN(x) || Double.isNaN(y)) continue;
                canvas.drawOval(xToPx(xAxis, x) - marker.c / 2f, yToPx(yAxis, y) - marker.d / 2f,
                        xToPx(xAxis, x) + marker.c / 2f, yToPx(yAxis, y) + marker.d / 2f, fillPaint);
            }
        }
        series.l0 = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) return;
        layoutAxes();
        autoRange();
        canvas.save();
        canvas.clipRect(plotArea);
        for (Object item : renderableSeries) drawSeries(canvas, (n_2) item);
        canvas.restore();
        for (Object item : xAxes) if (((BaseEntity) item).range.getIsDefined()) drawAxis(canvas, (BaseEntity) item);
        for (Object item : yAxes) if (((BaseEntity) item).range.getIsDefined()) drawAxis(canvas, (BaseEntity) item);
        drawTooltips(canvas);
        h_2 rendered = new h_2(services);
        for (Object m : new ArrayList<Object>(chartModifiers)) ((a_2) m).onRenderSurfaceRendered(rendered);
    }

    /** Draws the tooltip view each series' provider makes for the points under the finger. */
    private void drawTooltips(Canvas canvas) {
        for (com.ixvevio.charting.modifiers.behaviors.h_2 behavior : new ArrayList<>(behaviors)) {
            if (!(behavior instanceof com.ixvevio.charting.modifiers.behaviors.l_2) || behavior.point == null || behavior.modifier == null) continue;
            Class<?> modifierType = behavior.modifier instanceof com.ixvevio.charting.modifiers.l_2
                    ? com.ixvevio.charting.modifiers.l_2.class : behavior.modifier.getClass();
            for (va.k_2 hit : ((com.ixvevio.charting.modifiers.behaviors.l_2) behavior).hits) {
                com.ixvevio.charting.visuals.renderableSeries.c_2 series = hit.a instanceof com.ixvevio.charting.visuals.renderableSeries.c_2
                        ? (com.ixvevio.charting.visuals.renderableSeries.c_2) hit.a : null;
                va.c_2 provider = series != null && series.tooltipProvider != null ? series.tooltipProvider : new va.c_2();
                wa.b_2 tooltip = provider.d(getContext(), hit, modifierType);
                if (tooltip instanceof wa.e_2) ((wa.e_2) tooltip).d(hit);
                tooltip.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tooltip.layout(0, 0, tooltip.getMeasuredWidth(), tooltip.getMeasuredHeight());
                BaseEntity xAxis = xAxisOf((n_2) hit.a);
                BaseEntity yAxis = yAxisOf((n_2) hit.a);
                if (xAxis == null || yAxis == null || hit.Y == null) continue;
                float x = xToPx(xAxis, ((n_2) hit.a).getDataSeries().getXAsDouble(indexOf((n_2) hit.a, hit.X)));
                float y = yToPx(yAxis, hit.Y);
                canvas.save();
                canvas.translate(Math.min(x, getWidth() - tooltip.getMeasuredWidth()), Math.max(0, y - tooltip.getMeasuredHeight()));
                tooltip.draw(canvas);
                canvas.restore();
            }
        }
    }

    private static int indexOf(n_2 series, Object x) {
        ba.a_2<?> data = series.getDataSeries();
        for (int i = 0; i < data.getCount(); i++) if (java.util.Objects.equals(data.getX(i), x)) return i;
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        com.ixvevio.core.utility.touch.e_2 args = new com.ixvevio.core.utility.touch.e_2(this, 10 * getResources().getDisplayMetrics().density, event);
        for (Object m : new ArrayList<Object>(chartModifiers)) {
            a_2 modifier = (a_2) m;
            if (!args.c || modifier.getReceiveHandledEvents()) modifier.onTouch(args);
        }
        // With modifiers the surface takes the whole gesture; without, touches go to the views around it.
        return !chartModifiers.isEmpty();
    }
}
