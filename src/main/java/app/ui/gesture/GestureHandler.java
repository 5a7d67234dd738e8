/*
 * Optional gesture callbacks whose defaults all report zero: scroll hooks return 0L and fling
 * hooks return an EasyDens2ActionThree of 0L at once, so an implementer overrides only the hooks
 * it needs.
 */
package app.ui.gesture;

import app.measurement.model.EasyDens2ActionThree;

import kotlin.coroutines.Continuation;

public interface GestureHandler {
    default long onScrollDelta(int source, long availableDelta) {
        return 0L;
    }

    default long onScrollStart(int source, long totalDelta, long initialVelocity) {
        return 0L;
    }

    default Object onFlingDelta(long availableDelta, long source, Continuation completion) {
        return new EasyDens2ActionThree(0L);
    }

    default Object onFlingStart(long initialVelocity, Continuation completion) {
        return new EasyDens2ActionThree(0L);
    }
}
