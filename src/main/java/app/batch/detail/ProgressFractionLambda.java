/*
 * A no-argument function with two modes, picked by the constructor used. Variant 0 returns value
 * divided by total as a Float. Variant 1 writes value into a MutableState counter and returns
 * Unit.
 */
package app.batch.detail;

import androidx.compose.runtime.MutableState;

import com.jalrezo.masterapp.projects.detail.BatchDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public final class ProgressFractionLambda implements Function0 {
    public final int variant;
    public final Object state;
    public final int value;

    public ProgressFractionLambda(int value, Integer total) {
        this.variant = 0;
        this.value = value;
        this.state = total;
    }

    @Override
    public final Object invoke() {
        int value = this.value;
        Object state = this.state;
        switch (this.variant) {
            case 0:
                int defaultIndex = BatchDetailFragment.DEFAULT_INDEX;
                // The int is cast to float first, so this is float division: 3 over 4 gives 0.75,
                // a total of 0 gives Infinity, and 0 over 0 gives NaN.
                return Float.valueOf((float) value / ((Integer) state).intValue());
            default:
                MutableState counter = (MutableState) state;
                // A null counter is skipped; Unit is returned either way.
                if (counter != null) {
                    counter.setValue(value);
                }
                return Unit.INSTANCE;
        }
    }

    public ProgressFractionLambda(MutableState counter, int value) {
        this.variant = 1;
        this.state = counter;
        this.value = value;
    }
}
