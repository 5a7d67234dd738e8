/*
 * Puts a second behavior beside the series tooltip from TooltipModifier so that axis labels follow
 * the touch. Theme, clear and every master or slave touch event are forwarded to both behaviors,
 * with master events passing true and slave events false. On attach and on axis changes, the axis
 * behavior's x and y lists are first cleared. When showAxisLabels is set, they are then filled
 * from the surface: the x list goes into field a and c.k, and the y list into b and d.k.
 */
package com.ixvevio.charting.modifiers;

import android.graphics.PointF;

import Ca.ItemList;
import ka.ThemeProvider;
import na.ChartView;

import xa.ModifierHost;

public abstract class AxisTooltipModifier extends TooltipModifier {
  /**
   * Second behavior that draws the tooltips on the axes.
   */
  private final com.ixvevio.charting.modifiers.behaviors.c_2 axisTooltipsBehavior;

  /**
   * Controls whether the axis lists are handed over and, while attached, whether the axis behavior
   * is enabled.
   */
  private boolean showAxisLabels = true;

  public AxisTooltipModifier(final com.ixvevio.charting.modifiers.behaviors.i_2 tooltipBehavior, final com.ixvevio.charting.modifiers.behaviors.c_2 axisTooltipsBehavior) {
    super(tooltipBehavior);
    this.axisTooltipsBehavior = axisTooltipsBehavior;
  }

  @Override
  public void applyThemeProvider(final ThemeProvider themeProvider) {
    tooltipBehavior.applyThemeProvider(themeProvider);
    axisTooltipsBehavior.applyThemeProvider(themeProvider);
  }

  @Override
  public void attachTo(final ModifierHost parent) {
    super.attachTo(parent);

    com.ixvevio.charting.modifiers.behaviors.h_2.attachTo(axisTooltipsBehavior, this, showAxisLabels);

    // reset the x axes the axis tooltips follow
    if (axisTooltipsBehavior.a != null) {
      axisTooltipsBehavior.a = null;
      axisTooltipsBehavior.c.k(null);
    }
    if (showAxisLabels) {
      final ItemList xAxes = getXAxesWithOverlays();
      // After the reset, this check only skips the assignment when the surface returns null.
      if (axisTooltipsBehavior.a != xAxes) {
        axisTooltipsBehavior.a = xAxes;
        axisTooltipsBehavior.c.k(xAxes);
      }
    }

    // reset the y axes the axis tooltips follow
    if (axisTooltipsBehavior.b != null) {
      axisTooltipsBehavior.b = null;
      axisTooltipsBehavior.d.k(null);
    }
    if (showAxisLabels) {
      final ItemList yAxes = getYAxesWithOverlays();
      if (axisTooltipsBehavior.b != yAxes) {
        axisTooltipsBehavior.b = yAxes;
        axisTooltipsBehavior.d.k(yAxes);
      }
    }
  }

  @Override
  public void clearAll() {
    tooltipBehavior.clear();
    axisTooltipsBehavior.clear();
  }

  @Override
  public void detach() {
    // The lists are dropped before the behavior is detached, then super detaches the series
    // tooltip behavior.
    if (axisTooltipsBehavior.a != null) {
      axisTooltipsBehavior.a = null;
      axisTooltipsBehavior.c.k(null);
    }
    if (axisTooltipsBehavior.b != null) {
      axisTooltipsBehavior.b = null;
      axisTooltipsBehavior.d.k(null);
    }
    axisTooltipsBehavior.detach();
    super.detach();
  }

  @Override
  public void handleMasterTouchDownEvent(final PointF point) {
    tooltipBehavior.onBeginUpdate(point, true);
    axisTooltipsBehavior.onBeginUpdate(point, true);
  }

  @Override
  public void handleMasterTouchMoveEvent(final PointF point) {
    tooltipBehavior.onUpdate(point, true);
    axisTooltipsBehavior.onUpdate(point, true);
  }

  @Override
  public void handleMasterTouchUpEvent(final PointF point) {
    tooltipBehavior.onEndUpdate(point, true);
    axisTooltipsBehavior.onEndUpdate(point, true);
  }

  @Override
  public void handleSlaveTouchDownEvent(final PointF point) {
    tooltipBehavior.onBeginUpdate(point, false);
    axisTooltipsBehavior.onBeginUpdate(point, false);
  }

  @Override
  public void handleSlaveTouchMoveEvent(final PointF point) {
    tooltipBehavior.onUpdate(point, false);
    axisTooltipsBehavior.onUpdate(point, false);
  }

  @Override
  public void handleSlaveTouchUpEvent(final PointF point) {
    tooltipBehavior.onEndUpdate(point, false);
    axisTooltipsBehavior.onEndUpdate(point, false);
  }

  @Override
  public void onXAxesDrasticallyChanged() {
    if (axisTooltipsBehavior.a != null) {
      axisTooltipsBehavior.a = null;
      axisTooltipsBehavior.c.k(null);
    }
    if (showAxisLabels) {
      ItemList xAxes = getXAxesWithOverlays();
      if (axisTooltipsBehavior.a != xAxes) {
        axisTooltipsBehavior.a = xAxes;
        axisTooltipsBehavior.c.k(xAxes);
      }
    }
  }

  @Override
  public void onYAxesDrasticallyChanged() {
    if (axisTooltipsBehavior.b != null) {
      axisTooltipsBehavior.b = null;
      axisTooltipsBehavior.d.k(null);
    }
    if (showAxisLabels) {
      ItemList yAxes = getYAxesWithOverlays();
      if (axisTooltipsBehavior.b != yAxes) {
        axisTooltipsBehavior.b = yAxes;
        axisTooltipsBehavior.d.k(yAxes);
      }
    }
  }

  /**
   * Subclasses decide which y axes, overlays included, the axis tooltips follow.
   */
  public abstract ItemList getYAxesWithOverlays();

  public ItemList getXAxesWithOverlays() {
    // The parent surface must be a ChartView.
    return ((ChartView) getParentSurface()).getXAxes();
  }

  public final boolean getShowAxisLabels() {
    return showAxisLabels;
  }

  /**
   * A repeated value is ignored. A change made while detached is only stored and reaches the
   * behavior at the next attachTo, and the axis lists are not refreshed here.
   */
  public final void setShowAxisLabels(final boolean showAxisLabels) {
    if (this.showAxisLabels == showAxisLabels) {
      return;
    }
    this.showAxisLabels = showAxisLabels;

    if (isAttached()) {
      axisTooltipsBehavior.setIsEnabled(showAxisLabels);
    }
  }
}
