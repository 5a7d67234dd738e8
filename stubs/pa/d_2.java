// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package pa;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ixvevio.data.model.b_2;

import za.IntProperty;
import za.ObjectProperty;

/** The styling properties of an axis as the app sets them. */
public abstract class d_2 extends g_2 {
    private final Runnable changed = this::invalidateAxis;

    /** Axis title. */
    public final ObjectProperty b = new ObjectProperty(null, changed);
    public String v0 = "";
    /** Axis alignment; holds it as text, which is also the axis id the app gives. */
    public final ObjectProperty c = new ObjectProperty(null, changed) {
        @Override
        public void b(Object value) {
            super.b(value == null ? null : String.valueOf(value));
        }
    };
    /** Axis id. */
    public final ObjectProperty d = new ObjectProperty(null, null) {
        @Override
        public void b(Object value) {
            super.b(value);
            axisId = (String) value;
        }
    };
    /** Drawing flags (grid lines, bands, ticks); the stand-in draws none of them. */
    public final ObjectProperty e = new ObjectProperty(true, changed);
    public final ObjectProperty f = new ObjectProperty(true, changed);
    public final ObjectProperty Y = new ObjectProperty(true, changed);
    public final ObjectProperty Z = new ObjectProperty(true, changed);
    /** Style (Ja.d_2) of the tick labels and of the title. */
    public final ObjectProperty O0 = new ObjectProperty(null, changed);
    public final ObjectProperty N0 = new ObjectProperty(null, changed);
    /** Title placement (r_2) and orientation (q_2). */
    public final ObjectProperty J0 = new ObjectProperty(r_2.Top, changed);
    public final ObjectProperty K0 = new ObjectProperty(q_2.Horizontal, changed);
    /** Gravity of the axis: END puts a y axis on the right of the plot. */
    public final IntProperty L0 = new IntProperty(Gravity.START, changed);
    /** Auto range mode (a_2); mirrored into autoRangeMode. */
    public final ObjectProperty r0 = new ObjectProperty(a_2.Once, null) {
        @Override
        public void b(Object value) {
            super.b(value);
            autoRangeMode.setValue(AbvReading.valueOf(((a_2) value).name()));
        }
    };
    /** Fractions of the data span added below and above it. */
    public b_2 y0;
    /** Number of labels along the axis. */
    public int tickCount = 5;

    protected d_2(Context context, boolean isXAxis) {
        super(context);
        this.isXAxis = isXAxis;
    }

    /** Redraws after a change; true when the layout changed too. */
    public void e(boolean layoutChanged) {
        invalidateAxis();
    }

    public void m(String textFormatting) {
        this.textFormatting = textFormatting;
        invalidateAxis();
    }

    public void m(int tickCount) {
        this.tickCount = tickCount;
        invalidateAxis();
    }

    public boolean isRightAligned() {
        int g = Gravity.getAbsoluteGravity(L0.a, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return g == Gravity.RIGHT;
    }

    @Override
    protected boolean isDateAxis() {
        return false;
    }
}
