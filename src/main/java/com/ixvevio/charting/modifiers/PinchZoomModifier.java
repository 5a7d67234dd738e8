/*
 * Zooms axes with a two-finger pinch. Each touch goes to an Android ScaleGestureDetector that is
 * created on attach and dropped on detach. onScale splits the change in scale between x and y by
 * how fast the finger span moved along each direction. It then grows the range of the x axes, the
 * y axes or both around the focus point. scaleVelocity carries the last split between callbacks.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.ScaleGestureDetector;

import java.util.List;

import pa.BaseEntity;
import pa.ChartAxis;

import xa.ModifierHost;

import za.BooleanProperty;
import za.ChartSurface;

import com.ixvevio.core.utility.touch.e_2;

public final class PinchZoomModifier extends a_2 implements ScaleGestureDetector.OnScaleGestureListener {

  public final PointF focusPoint = new PointF();
  /**
   * Holds the last split: x in a, y in b. It is reused as is when a callback arrives with no
   * elapsed time.
   */
  public final j_2 scaleVelocity = new j_2();

  /**
   * Null while detached, so onTouch needs the modifier to be attached.
   */
  public ScaleGestureDetector gestureDetector;

  // 1 zooms the x axes, 2 the y axes, 3 both
  public int axisMode = 3;
  public float zoomFactor = 2f;

  @Override
  public void onTouch(e_2 args) {
    final boolean gestureHandled = gestureDetector.onTouchEvent(args.d);
    // OR-ing keeps a handled flag already set by earlier modifiers.
    args.c |= gestureHandled;
  }

  @Override
  public void attachTo(ModifierHost parent) {
    super.attachTo(parent);
    gestureDetector = new ScaleGestureDetector(getContext(), this);
  }

  @Override
  public void detach() {
    gestureDetector = null;
    super.detach();
  }

  @Override
  public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
    final PointF focus = focusPoint;
    focus.set(scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
    final j_2 scaleVelocity = this.scaleVelocity;
    final long timeDelta = scaleGestureDetector.getTimeDelta();
    // With zero elapsed time the previous split is kept to avoid dividing by zero.
    if (timeDelta != 0L) {
      // Positive when the fingers pinch together (factor below 1), which grows the range.
      final float scaleChange = 1f - scaleGestureDetector.getScaleFactor();
      final float spanChangeX = Math.abs(scaleGestureDetector.getCurrentSpanX() - scaleGestureDetector.getPreviousSpanX());
      final float spanChangeY = Math.abs(scaleGestureDetector.getCurrentSpanY() - scaleGestureDetector.getPreviousSpanY());
      final float time = timeDelta;
      final double speedX = spanChangeX / time;
      final double speedY = spanChangeY / time;
      final double speed = Math.hypot(speedX, speedY);
      if (speed != 0.0) {
        // splits the scale change between the axes by their share of the span speed
        final double ratio = scaleChange / speed;
        scaleVelocity.a = speedX * ratio;
        scaleVelocity.b = speedY * ratio;
      } else {
        scaleVelocity.b = 0.0;
        scaleVelocity.a = 0.0;
      }
    }

    final double velocityX = scaleVelocity.a;
    final double velocityY = scaleVelocity.b;

    if ((axisMode == 1) || (axisMode == 3)) {
      final List<ChartAxis> xAxes = (List<ChartAxis>) getXAxes();
      applyScale(velocityX, velocityY, focus, xAxes);
    }

    if ((axisMode == 2) || (axisMode == 3)) {
      final List<ChartAxis> yAxes = (List<ChartAxis>) getYAxes();
      applyScale(velocityX, velocityY, focus, yAxes);
    }

    return true;
  }

  public void applyScale(final double velocityX, final double velocityY, final PointF focus, final List<ChartAxis> axes) {
    for (ChartAxis axisItem: axes) {
      final BaseEntity axis = (BaseEntity)axisItem;

      // zoomFactor, 2 by default, scales every growth amount.
      final double velocity = (axis.isHorizontal() ? velocityX : velocityY)*zoomFactor;

      final Rect bounds = axis.bounds;
      int maxCoord = axis.isHorizontal() ? bounds.width() : bounds.height();
      // Axes whose kind is 8 measure against the whole parent surface when one is present.
      if(axis.kind == 8) {
          ChartSurface parentSurface = getParentSurface();
          if(parentSurface != null) {
            maxCoord = axis.isHorizontal() ? parentSurface.getWidth() : parentSurface.getHeight();
          }
      }

      // Y is measured from the bottom so that both directions count up from the same end as x.
      final float coord = axis.isHorizontal() ? focus.x : maxCoord - focus.y;

      final boolean isHorizontalOrientation = (!axis.inverted && axis.isHorizontal())
                                              || (axis.inverted && !axis.isHorizontal());

      final BooleanProperty flippedProperty = axis.flippedProperty;
      final boolean isReverse = (isHorizontalOrientation && !flippedProperty.value)
                                || (!isHorizontalOrientation && flippedProperty.value);

      // Example: width 400 and focus x 100 give offset 0.25. A velocity of 0.12 then splits into
      // 0.03 and 0.09.
      final float offset = coord / maxCoord;

      final double increasedVelocity = velocity * offset;
      final double decreasedVelocity = velocity * (1 - offset);

      final double shiftBefore;
      final double shiftAfter;
      // Flipped or inverted axes swap which side gets the focus share.
      if(isReverse) {
        shiftBefore = decreasedVelocity;
        shiftAfter = increasedVelocity;
      } else {
        shiftBefore = increasedVelocity;
        shiftAfter = decreasedVelocity;
      }

      final com.ixvevio.data.model.e_2 newRange = com.ixvevio.data.model.n_2.clone(axis.range);
      newRange.growBy(shiftBefore, shiftAfter);

      axis.setRange(newRange, 0L);
    }
  }

  @Override
  public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
    // The focus is taken at gesture start so the first onScale already has it.
    focusPoint.set(scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
    return true;
  }

  @Override
  public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
  }
}
