/*
 * Turns a drag on an x axis into a change of that axis's visible range. onDown finds the first x
 * axis whose on-screen bounds hold the touch and stores it in activeAxis, along with
 * isBeyondCenter, which records which half of the axis was touched. onScroll reads both fields. It
 * then either moves one end of the range through dragAxisRange or scrolls the whole range, and may
 * clip the result against a data range or a maximum range. When the touch lies outside this
 * surface, the hit test runs on the modifier returned by getMasterModifier and its result is
 * copied back here.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.RectF;
import android.view.MotionEvent;

import Da.RenderHelper;

import l.AxisScaler;

import na.RenderSurface;

import pa.AbvReading;
import pa.AxisLayout;
import pa.BaseEntity;
import pa.ChartAxis;
import pa.RangedAxis;

import s.StringFormat;

import za.SurfaceHitTester;
import za.UpdateSuspender;

import com.ixvevio.core.utility.touch.e_2;

public final class AxisDragModifier extends d_2 {

  /**
   * Scratch rect reused for every axis tested in onDown; it receives the axis layout bounds
   * relative to the parent surface.
   */
  public final RectF dragBounds = new RectF();

  /**
   * Axis picked at touch down; while it is null, onScroll returns false and changes nothing.
   */
  public ChartAxis activeAxis;
  /**
   * True when the touch landed in the right half of a horizontal axis or the bottom half of a
   * vertical one; in dragAxisRange it selects the end of the range that moves.
   */
  public boolean isBeyondCenter;
  /**
   * Value 1 turns clipping off. Value 3 leaves a clipped maximum alone, 4 leaves a clipped minimum
   * alone, and 2 moves the opposite end after clipping. The value is also passed to scrollBy.
   */
  public int clipMode = 5;
  /**
   * Mapped through StringFormat.ordinalOf to pick the limit in dragAxisRange: the data range, no
   * limit, or the maximum range.
   */
  public int rangeMode = 1;

  /**
   * Value 1 stretches one end of the range; any other value scrolls the whole range.
   */
  public int dragMode = 1;

  @Override
  public boolean onDown(MotionEvent e) {
    final e_2 args = b;
    final SurfaceHitTester chartSurface = getParentSurface();
    // Without a motion event the touch counts as outside this surface.
    final boolean isWithinBounds = (args.d == null) ? false : chartSurface.isPointWithinBounds(args.d.getX(), args.d.getY(), args.b);
    boolean handled = false;
    // May be null, in which case nothing is handled and false is returned.
    AxisDragModifier masterModifier = isWithinBounds ? this : getMasterModifier(this, args.a);
    if(masterModifier != null) {
      final float touchX = e.getX();
      final float touchY = e.getY();

      for (ChartAxis axisItem: masterModifier.getXAxes()) {
        final BaseEntity axis = (BaseEntity)axisItem;
        final RectF dragBounds = masterModifier.dragBounds;

        final RenderSurface renderSurface = masterModifier.getParentSurface();
        final AxisLayout layout = axis.layout;
        RenderHelper.getBoundsRelativeTo(layout, renderSurface, dragBounds);

        boolean isBeyond = false;

        final boolean isHorizontal = axis.isHorizontal();
        final float height = dragBounds.height();
        if(isHorizontal) {
          // an inverted rect collapses to its center
          if (height < 0f) {
            final float addition = 0f - height;
            final float halfAddition = addition / 2;

            dragBounds.top -= halfAddition;
            dragBounds.bottom = dragBounds.top;
          }
        }

        final float width = dragBounds.width();
        if(!isHorizontal){
          if (width < 0f) {
            final float addition = 0f - width;
            final float halfAddition = addition / 2;

            dragBounds.left -= halfAddition;
            dragBounds.right = dragBounds.left;
          }
        }

        // The first axis that contains the touch wins, and the loop stops.
        if (dragBounds.contains(touchX, touchY)) {
          masterModifier.activeAxis = axis;

          if (isHorizontal) {
            float leftBound = dragBounds.left;
            float topBound = dragBounds.top;
            // Only the left half counts as near. With left 0 and width 200 the cut is at 100, so a
            // touch at x 150 leaves isBeyond false and makes isBeyondCenter true.
            float rightBound = leftBound + dragBounds.width() / 2f;
            float bottomBound = dragBounds.bottom;

            if (touchX >= leftBound && touchX <= rightBound &&
                touchY >= topBound && touchY <= bottomBound) {
              isBeyond = true;
            }
          } else {
            float leftBound = dragBounds.left;
            float topBound = dragBounds.top;
            float rightBound = dragBounds.right;
            float bottomBound = topBound + dragBounds.height() / 2f;

            if (touchX >= leftBound && touchX <= rightBound &&
                touchY >= topBound && touchY <= bottomBound) {
              isBeyond = true;
            }
          }

          masterModifier.isBeyondCenter = !isBeyond;

          handled = true;
          break;
        }
      }
    }

    // Assumes this modifier has at least one x axis, since it takes the first one without
    // checking.
    if(!isWithinBounds && handled) {
      isBeyondCenter = masterModifier.isBeyondCenter;
      activeAxis = (ChartAxis) getXAxes().iterator().next();
    }

    return handled;
  }

  @Override
  public void a() {
    // Clearing the axis makes later scrolls do nothing until the next touch down.
    activeAxis = null;
  }

  @Override
  public void b() {
    activeAxis = null;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    if(activeAxis == null) {
      return false;
    }

    // Disposed in the finally block, so it is released even if the drag throws.
    final UpdateSuspender removableService = new UpdateSuspender((RangedAxis)activeAxis);
    try {
      if (dragMode == 1) {
        dragAxisRange(distanceX, distanceY, isBeyondCenter, activeAxis);
      } else {
        ((BaseEntity)activeAxis).scrollBy(((BaseEntity)activeAxis).isHorizontal() ? -distanceX : -distanceY, clipMode, 1);
      }
    } finally {
      removableService.dispose();
    }

    return true;
  }

  public void dragAxisRange(final float distanceX, final float distanceY, final boolean beyond, final ChartAxis axis) {
    final RangedAxis rangedAxis = (RangedAxis)axis;
    final com.ixvevio.data.model.e_2 range = rangedAxis.range;

    final BaseEntity axisBase = (BaseEntity)axis;
    final AxisScaler scaler = axisBase.scaler;

    final boolean isHorizontal = axisBase.isHorizontal();

    // GestureDetector reports distances as previous minus current, so negating them gives the
    // finger's direction of travel.
    final float coord = isHorizontal ? -distanceX: -distanceY;

    // Shifts a clone and takes only its maximum. If the shifted clone is 10..110 and the range is
    // 0..100, the range becomes 0..110; a shift that would put min at or above max is dropped.
    if (beyond) {
      final com.ixvevio.data.model.e_2 newRange = com.ixvevio.data.model.n_2.clone(range);
      scaler.shift(newRange, coord);
      final double oldMin = range.getMinAsDouble();
      final double newMax = newRange.getMaxAsDouble();
      if(Double.compare(oldMin, newMax) < 0) {
        range.setMinMaxDouble(oldMin, newMax);
      }
    } else {
      final com.ixvevio.data.model.e_2 newRange = com.ixvevio.data.model.n_2.clone(range);
      scaler.shift(newRange, coord);
      final double newMin = newRange.getMinAsDouble();
      final double oldMax = range.getMaxAsDouble();
      if(Double.compare(newMin, oldMax) < 0) {
        range.setMinMaxDouble(newMin, oldMax);
      }
    }

    final AbvReading autoRangeMode = (AbvReading) rangedAxis.autoRangeMode.value;

    // Axes that always auto-range are not clipped here.
    if(autoRangeMode != AbvReading.Always) {
      final com.ixvevio.data.model.e_2 ensureRange;
      switch (StringFormat.ordinalOf(rangeMode)) {
        case 1:
          ensureRange = axisBase.rangeProvider.getDataRange(false);
          break;
        case 2:
          ensureRange = null;
          break;
        default:
          ensureRange = axisBase.rangeProvider.getMaximumRange(false);
          // The maximum range must exist; checkNotNull reports it as "range".
          RenderHelper.checkNotNull(ensureRange, "range");
          break;
      }

      if(clipMode != 1) {
        // The clone is clipped so that each end can be compared against the live range before
        // anything is written.
        final com.ixvevio.data.model.e_2 nextRange = com.ixvevio.data.model.n_2.clone(range);
        nextRange.clipTo(ensureRange);

        final boolean isLowerRangeChanged = nextRange.getMin().compareTo(range.getMin()) != 0;
        final boolean isUpperRangeChanged = nextRange.getMax().compareTo(range.getMax()) != 0;
        final com.ixvevio.data.model.e_2 cachedRange = rangedAxis.range;
        // Only the end being dragged is checked for clipping.
        if(beyond) {
          if(isUpperRangeChanged) {
            if(clipMode != 3) {
              range.setMax(nextRange.getMax());
            }

            // Under clipMode 2, the same shift is then applied to the minimum instead, again only
            // if it stays below the maximum.
            if(clipMode == 2) {
              range.set(cachedRange);

              final com.ixvevio.data.model.e_2 dragRange = com.ixvevio.data.model.n_2.clone(range);
              scaler.shift(dragRange, coord);

              final double newMin = dragRange.getMinAsDouble();
              final double oldMax = range.getMaxAsDouble();
              if(Double.compare(newMin, oldMax) < 0) {
                range.setMinMaxDouble(newMin, oldMax);
              }
            }
          }
        } else {
          // Mirrors the branch above for a drag at the minimum end.
          if(isLowerRangeChanged) {
            if(clipMode != 4) {
              range.setMin(nextRange.getMin());
            }

            if(clipMode == 2) {
              range.set(cachedRange);

              final com.ixvevio.data.model.e_2 dragRange = com.ixvevio.data.model.n_2.clone(range);
              scaler.shift(dragRange, coord);

              final double oldMin = range.getMinAsDouble();
              final double newMax = dragRange.getMaxAsDouble();
              if(Double.compare(oldMin, newMax) < 0) {
                range.setMinMaxDouble(oldMin, newMax);
              }
            }
          }
        }
      }
    }
  }
}
