/*
 * Routes each touch by masked action to the down, move, up or cancel hook and ORs the hook's
 * result into the handled flag. Other actions, such as extra pointers, are ignored.
 */
package com.ixvevio.charting.modifiers;

import android.view.MotionEvent;

import com.ixvevio.core.utility.touch.e_2;

public abstract class TouchDispatchModifier extends a_2 {
  @Override
  public void onTouch(e_2 args) {
    switch (args.d.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        args.c |= onTouchDown(args);
        break;
      case MotionEvent.ACTION_UP:
        args.c |= onTouchUp(args);
        break;
      case MotionEvent.ACTION_MOVE:
        args.c |= onTouchMove(args);
        break;
      case MotionEvent.ACTION_CANCEL:
        args.c |= onTouchCancel(args);
        break;
      default:
        // ignore
    }
  }

  public abstract boolean onTouchDown(final e_2 args);

  public abstract boolean onTouchMove(final e_2 args);

  public abstract boolean onTouchUp(final e_2 args);

  /**
   * By default a cancel is handled as an up, so gestures end cleanly unless a subclass overrides
   * this.
   */
  public boolean onTouchCancel(final e_2 args) {
    return onTouchUp(args);
  }
}
