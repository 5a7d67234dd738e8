// Stand-in for the charting library (com.ixvevio and the packages its renamed classes sit in), which can't be had:
// written from its callers, called members only.
package com.ixvevio.charting.modifiers;

import android.view.GestureDetector;
import android.view.MotionEvent;

import xa.ModifierHost;

/** Base of the gesture modifiers: feeds touches to a GestureDetector; b is the touch being handled. */
public abstract class d_2 extends a_2 implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public com.ixvevio.core.utility.touch.e_2 b;
    protected GestureDetector detector;

    @Override
    public void attachTo(ModifierHost parent) {
        super.attachTo(parent);
        detector = new GestureDetector(getContext(), this);
        detector.setOnDoubleTapListener(this);
    }

    @Override
    public void detach() {
        detector = null;
        super.detach();
    }

    /** The modifier of the same kind on the surface a touch came from; the stand-in links no surfaces. */
    public static <T extends a_2> T getMasterModifier(T modifier, Object source) {
        return null;
    }

    @Override
    public void onTouch(com.ixvevio.core.utility.touch.e_2 args) {
        b = args;
        args.c |= detector.onTouchEvent(args.d);
        int action = args.d.getActionMasked();
        if (action == MotionEvent.ACTION_UP) a();
        else if (action == MotionEvent.ACTION_CANCEL) b();
    }

    /** The finger went up. */
    public void a() {
    }

    /** The touch was cancelled. */
    public void b() {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
